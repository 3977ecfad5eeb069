/*
 * Hosts the article screens and opens one of them for a route path. RouteActivity calls
 * initialFragment with the path and a bundle, and the switch picks a fragment factory whose result
 * is shown through switchFragment. The public open methods also let fragments move to another
 * article screen, such as the edit screen, which needs a full ArticleModel rather than an id.
 */
package net.elronia.mentorme.android.activity;

import android.view.View;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.article.ArticleCreateFragment;
import net.elronia.mentorme.android.fragment.article.ArticleDetailFragment;
import net.elronia.mentorme.android.fragment.article.ArticleEditFragment;
import net.elronia.mentorme.android.fragment.article.ArticleMyDetailFragment;
import net.elronia.mentorme.android.fragment.article.MyArticleFragment;
import net.elronia.mentorme.android.route.RouteActivity;
import net.elronia.mentorme.data.model.api.ArticleModel;

public class ArticlesActivity extends RouteActivity implements View.OnClickListener {

    public static final String TAG = ArticlesActivity.class.getName();

    @Override
    public int onLayoutSet() {
        return R.layout.activity_articles;
    }

    @Override
    public void onViewReady() {

    }


    @Override
    public void initialFragment(String type, String path) {

        // A path that matches no case shows no fragment here, and a null path throws
        // NullPointerException because it is a String switch.
        switch (path) {
            case "my_details":
                // Bundle.getInt gives 0 when "article_id" is absent, so a missing id reaches the
                // fragment as 0 instead of failing here.
                openMyArticleDetailFragment(getFragmentBundle().getInt("article_id"));
                break;
            case "details":
                openArticleDetailFragment(getFragmentBundle().getInt("article_id"));
                break;
            case "comment":
                // "force_dialog" is read with getString, so it is null when absent and is passed
                // on unchanged.
                openArticleCommentFragment(getFragmentBundle().getInt("article_id"),
                        getFragmentBundle().getString("force_dialog"));
                break;
            case "create":
                openCreateArticleFragment();
                break;
            case "my_article":
                openMyArticleFragment();
                break;
        }
    }

    public void openMyArticleDetailFragment(int api) {
        switchFragment(ArticleMyDetailFragment.newInstance(api));
    }


    public void openArticleDetailFragment(int api) {
        switchFragment(ArticleDetailFragment.newInstance(api));
    }

    /**
     * Comments use the same ArticleDetailFragment as details; only the extra type argument
     * differs.
     */
    public void openArticleCommentFragment(int api, String type) {
        switchFragment(ArticleDetailFragment.newInstance(api, type));
    }

    public void openEditArticleFragment(ArticleModel articleModel) {
        switchFragment(ArticleEditFragment.newInstance(articleModel));
    }

    public void openCreateArticleFragment() {
        switchFragment(ArticleCreateFragment.newInstance());
    }

    public void openMyArticleFragment() {
        switchFragment(MyArticleFragment.newInstance());
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
