/*
 * Shows a single blog article: the "view" route reads the int "articleID" from the fragment bundle
 * and passes it to ViewBlogFragment.
 */
package net.elronia.mentorme.android.activity.reui;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.reui_mm.viewblog.ViewBlogFragment;
import net.elronia.mentorme.android.route.RouteActivity;

public class ViewBlogActivity extends RouteActivity
{
    //region Instance
    public static final String TAG = ViewBlogActivity.class.getName();
    //endregion

    //region Procedure
    @Override
    public void onViewReady()
    {
    }

    @Override
    public void initialFragment(String route, String fragments) {
        // Any other route leaves the activity with no fragment.
        switch (fragments) {
            case "view":
                openViewBlogFragment(getFragmentBundle().getInt("articleID"));
                break;
        }
    }
    //endregion

    //region Procedure
    public void openViewBlogFragment(int articleID) { switchFragment(ViewBlogFragment.newInstance(articleID)); }
    //endregion

    //region Layout
    @Override
    public int onLayoutSet() {
        return R.layout.activity_view_blog;
    }
    //endregion

}
