package net.elronia.mentorme.vendor.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intents that open the app's route activities. An intent names the activity class, an
 * activity tag and a fragment tag (RouteActivity hands both to initialFragment to pick the first
 * fragment) and the bundle that fragment reads.
 */
public class RouteManager {

    /** Intent extra keys read back by RouteActivity. */
    public static final String ACTIVITY_TAG = "route_activity_tag";
    public static final String FRAGMENT_TAG = "route_fragment_tag";
    public static final String FRAGMENT_BUNDLE = "route_fragment_bundle";

    /**
     * One route, built with chained calls, for example
     * {@code Route.with(context).addActivityClass(ChatActivity.class).addActivityTag("chat")
     * .addFragmentTag("chat").addFragmentBundle(args).getIntent()}.
     */
    public static class Route {
        private final Context context;
        private Class<?> activityClass;
        private String activityTag;
        private String fragmentTag;
        private Bundle fragmentBundle;

        /**
         * Private, so routes are only made through with(context).
         */
        private Route(Context context) {
            this.context = context;
        }

        public static Route with(Context context) {
            return new Route(context);
        }

        public Route addActivityClass(Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Route addActivityTag(String activityTag) {
            this.activityTag = activityTag;
            return this;
        }

        public Route addFragmentTag(String fragmentTag) {
            this.fragmentTag = fragmentTag;
            return this;
        }

        public Route addFragmentBundle(Bundle fragmentBundle) {
            this.fragmentBundle = fragmentBundle;
            return this;
        }

        public Intent getIntent() {
            // activityClass must be set before this call; the intent names that class explicitly.
            Intent intent = new Intent(context, activityClass);
            // Both tags are always put, so RouteActivity reads null for a tag that was never set.
            intent.putExtra(ACTIVITY_TAG, activityTag);
            intent.putExtra(FRAGMENT_TAG, fragmentTag);
            // With no bundle the extra is left out, and reading it back gives null.
            if (fragmentBundle != null) {
                intent.putExtra(FRAGMENT_BUNDLE, fragmentBundle);
            }
            return intent;
        }

        /**
         * The intent with the given Intent.FLAG_ACTIVITY_* flags added.
         */
        public Intent getIntent(int flags) {
            // Each call builds a fresh intent, so flags from an earlier call do not carry over.
            Intent intent = getIntent();
            intent.addFlags(flags);
            return intent;
        }
    }
}
