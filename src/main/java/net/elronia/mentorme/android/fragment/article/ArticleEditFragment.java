/*
 * Lets the user edit an existing article: the form is filled from the ArticleModel passed to
 * newInstance, the user may pick a new image and category through dialogs, and publishing, after a
 * confirmation, sends the edit request. The result comes back asynchronously as an
 * EditArticleResponse over the default EventBus, which this fragment listens to only between
 * onStart and onStop. The form fields, the picked file, category_id and articleModel are the
 * shared state that the dialogs' callbacks write and editArticle reads.
 */
package net.elronia.mentorme.android.fragment.article;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import icepick.State;

import java.io.File;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ArticlesActivity;
import net.elronia.mentorme.android.dialog.CategoryDialog;
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.ImagePickerDialog;
import net.elronia.mentorme.data.model.api.ArticleModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.android.widget.ResizableImageView;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleEditFragment extends BaseFragment  implements View.OnClickListener,
        ImagePickerDialog.ImageCallback, CategoryDialog.Callback {

    @BindView(R.id.uploadPhotoBTN)
    View uploadPhotoBTN;

    @BindView(R.id.uploadVideoBTN)
    View uploadVideoBTN;

    @BindView(R.id.articleTitleET)
    EditText articleTitleET;

    @BindView(R.id.tagsET)
    EditText tagsET;

    @BindView(R.id.contentET)
    EditText contentET;

    @BindView(R.id.publishBTN)
    View publishBTN;

    @BindView(R.id.articlesIV)
    ResizableImageView articleIV;

    @BindView(R.id.categoryBTN)
    LinearLayout categoryBTN;

    @BindView(R.id.categoryTXT)
    TextView categoryTXT;

    @BindView(R.id.activityBackBTN)
    View activityBackBTN;

    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;

    /**
     * Host activity, taken by casting the context in onViewReady; any other host activity would
     * make that cast throw ClassCastException.
     */
    private ArticlesActivity articlesActivity;

    @State
    File file;

    @State
    String title, content, category_name;

    /**
     * Seeded from articleModel in displayData, replaced by CategoryDialog's onSuccess, and passed
     * both to that dialog as the current choice and to the edit request.
     */
    @State
    int category_id;

    @State
    ArticleModel articleModel;

    public static final String TAG = ArticleEditFragment.class.getName();

    /**
     * articleModel must not be null, since onViewReady and displayData read its fields without any
     * check.
     */
    public static ArticleEditFragment newInstance(ArticleModel articleModel) {
        ArticleEditFragment articleEditFragment = new ArticleEditFragment();
        // articleModel is saved state, so it comes back when the framework recreates this
        // fragment.
        articleEditFragment.articleModel = articleModel;
        return  articleEditFragment;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_edit_article;
    }

    @Override
    public void onViewReady() {
        articlesActivity = (ArticlesActivity) getContext();

        activityTitleTXT.setText("Edit Article");
        activityBackBTN.setOnClickListener(this);
        uploadPhotoBTN.setOnClickListener(this);
        uploadVideoBTN.setOnClickListener(this);
        publishBTN.setOnClickListener(this);
        categoryBTN.setOnClickListener(this);

        // displayData runs on every view creation, so the texts and category_id are refilled from
        // articleModel each time the view is built.
        this.displayData();

        dd("ID: " + articleModel.id);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void displayData() {
        articleTitleET.setText(articleModel.title);
        // Html.fromHtml turns the stored HTML into styled text; editArticle later sends
        // getText().toString(), which is the plain text only, so <b>Hi</b> shows as a bold Hi and
        // is sent back as Hi.
        contentET.setText(Html.fromHtml(articleModel.content));
        categoryTXT.setText(articleModel.categoryName);
        category_id = articleModel.categoryId;

        Picasso
                .with(getContext())
                .load(articleModel.thumbnail.fullPath)
                .centerCrop()
                .fit()
                .into(articleIV);
    }

    private void editArticle() {
        title = articleTitleET.getText().toString();
        content = contentET.getText().toString();

        // The call returns before the server answers; the outcome arrives in the
        // EditArticleResponse handler below.
        Article.getDefault()
                .editArticle(getContext(), articleModel.id, category_id, title, content, file);
    }

    @Subscribe
    public void onResponse(Article.EditArticleResponse event) {
        SingleTransformer<Integer> st = event.getData(SingleTransformer.class);
        if (st.status) {
            ToastMessage.show(getActivity(), st.msg, ToastMessage.Status.SUCCESS);
            articlesActivity.startMainActivity("main", 1);
        } else {
            ToastMessage.show(getActivity(), st.msg, ToastMessage.Status.FAILED);
            // Only when the failure carries field requirements are the title and content errors
            // placed on their inputs; otherwise the toast is the only feedback.
            if (st.hasRequirements()) {
                ErrorResponseManger.first(articleTitleET, st.errors.title);
                ErrorResponseManger.first(contentET, st.errors.content);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uploadPhotoBTN:
                ImagePickerDialog.newInstance("Upload Photo", false, this).show(getChildFragmentManager(), ImagePickerDialog.TAG);
                break;
            case R.id.publishBTN:
                // Only Yes sends the edit; No and closing the dialog do nothing.
                ConfirmationDialog.newInstance("Are you sure you want to save the changes in this article?", "Yes", "No", new ConfirmationDialog.Listener() {
                    @Override
                    public void onOkClicked(Object payload) {
                        editArticle();
                    }

                    @Override
                    public void onCancelClicked(Object payload) {

                    }

                    @Override
                    public void onClose(Object payload) {

                    }
                }).show(getChildFragmentManager(), TAG);
                break;
            case R.id.activityBackBTN:
                articlesActivity.onBackPressed();
                break;
            case R.id.categoryBTN:
                CategoryDialog.newInstance(this, category_id).show(getFragmentManager(), TAG);
                break;
        }
    }

    @Override
    public void result(File file) {
        // The picked file is kept for the next edit request and previewed from local storage
        // without the crop used for the thumbnail.
        this.file = file;
        Picasso.with(getContext()).load(file).into(articleIV);
    }

    @Override
    public void onSuccess(String name, int id) {
        // Only the id is kept as state; the name is just shown, since the request sends
        // category_id.
        this.category_id = id;

        categoryTXT.setText(name);
    }



}
