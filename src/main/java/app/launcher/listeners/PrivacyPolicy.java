/*
 * Holds the privacy policy link as one mutable static string.
 */
package app.launcher.listeners;

public class PrivacyPolicy {
    public static String privacyPolicyUrl = "https://policies.example/2019/10/policy.html";
}
