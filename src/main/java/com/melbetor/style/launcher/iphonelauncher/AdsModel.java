/*
 * Plain holder for one ad entry. Its public fields and getters give the same three strings, and
 * all three are null until set.
 */
package com.melbetor.style.launcher.iphonelauncher;

/**
 * One house ad from the "data_mbcp" list: the app's name, its image and its store page. Filled
 * from the database through the no-argument constructor and the field names.
 */
public class AdsModel {
    public String name;
    public String imgurl;
    public String playurl;

    public AdsModel() {
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getPlayurl() {
        return playurl;
    }
}
