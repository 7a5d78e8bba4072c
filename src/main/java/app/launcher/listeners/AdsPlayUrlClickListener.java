/*
 * Opens, on click, the play URL of the ad at a fixed index in the owner's ads list, using an
 * ACTION_VIEW intent.
 */
package app.launcher.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AdsPlayUrlClickListener implements View.OnClickListener {
    public final AdsAdapter owner;
    /**
     * Fixed when the listener is made; the ad itself is looked up only at click time.
     */
    public final int position;

    public AdsPlayUrlClickListener(AdsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // FLAG_ACTIVITY_NEW_TASK is required because owner.context need not be an Activity.
        owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.ads.get(position).getPlayurl()))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
