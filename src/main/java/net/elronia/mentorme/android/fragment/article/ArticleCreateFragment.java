/*
 * Lets the user write a new article with a title, a body, a required category and an optional
 * photo, then publish it after a confirmation. The category and the image are chosen in dialogs
 * that call back into onSuccess and result, and those methods keep the choice in fields.
 * Publishing reads the text fields and passes everything to Article.createArticle. The outcome
 * arrives later as an EventBus event handled by onResponse, so it is only received while the
 * fragment is registered, between onStart and onStop.
 */
package net.elronia.mentorme.android.fragment.article;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.io.File;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.activity.ArticlesActivity;
import net.elronia.mentorme.android.dialog.CategoryDialog;
import net.elronia.mentorme.android.dialog.ConfirmationDialog;
import net.elronia.mentorme.android.dialog.ImagePickerDialog;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseFragment;
import net.elronia.mentorme.vendor.android.java.ToastMessage;
import net.elronia.mentorme.vendor.android.widget.ResizableImageView;
import net.elronia.mentorme.vendor.server.transformer.SingleTransformer;
import net.elronia.mentorme.vendor.server.util.ErrorResponseManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleCreateFragment extends BaseFragment implements View.OnClickListener,
        ImagePickerDialog.ImageCallback, CategoryDialog.Callback {

    public final static String TAG = ArticleCreateFragment.class.getName();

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

    @BindView(R.id.categoryBTN)
    LinearLayout categoryBTN;

    @BindView(R.id.categoryShowTXT)
    TextView categoryShowTXT;

    @BindView(R.id.articlesIV)
    ResizableImageView articleIV;

    @BindView(R.id.categoryTXT)
    TextView categoryTXT;

    @BindView(R.id.activityBackBTN)
    View activityBackBTN;

    @BindView(R.id.activityTitleTXT)
    TextView activityTitleTXT;

    private ArticlesActivity articlesActivity;

    /**
     * Image picked through ImagePickerDialog; it stays null when no photo was chosen and is passed
     * to createArticle either way.
     */
    File file;
    String category;
    String title;
    String content;
    /**
     * Zero means no category has been chosen yet, and createArticle refuses to publish while it is
     * 0; the current value is handed to CategoryDialog each time the dialog opens.
     */
    int category_id = 0;

    public static ArticleCreateFragment newInstance() {
        return new ArticleCreateFragment();
    }

    @Override
    public void onViewReady() {
        // Requires the host to be an ArticlesActivity; any other host makes this cast throw
        // ClassCastException.
        articlesActivity = (ArticlesActivity) getContext();

        activityTitleTXT.setText("Create Article");

        activityBackBTN.setOnClickListener(this);
        uploadPhotoBTN.setOnClickListener(this);
        uploadVideoBTN.setOnClickListener(this);
        publishBTN.setOnClickListener(this);
        categoryBTN.setOnClickListener(this);
        categoryTXT.setOnClickListener(this);
    }

    @Override
    public int onLayoutSet() {
        return R.layout.fragment_create_article;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered only while started, so create responses posted while the fragment is stopped
        // are not delivered here; pairing this with onStop also keeps EventBus from rejecting a
        // second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityBackBTN:
                articlesActivity.onBackPressed();
                break;
            case R.id.categoryBTN:
            case R.id.categoryTXT:
                CategoryDialog
                        .newInstance(this, category_id)
                        .show(getFragmentManager(), TAG);
                break;
            case R.id.publishBTN:
                // Publishing goes through a confirmation first; only the OK path calls
                // createArticle, while cancel and close leave the form as it is.
                ConfirmationDialog
                        .newInstance("Are you sure you want to publish this article?", "Yes", "No", new ConfirmationDialog.Listener() {
                            @Override
                            public void onOkClicked(Object data) {
                                createArticle();
                            }

                            @Override
                            public void onCancelClicked(Object data) {
                            }

                            @Override
                            public void onClose(Object data) {
                            }
                        }).show(getFragmentManager(), TAG);
                break;
            case R.id.uploadPhotoBTN:
                // Shown on the child fragment manager with this fragment as the callback, so the
                // picked file arrives in result.
                ImagePickerDialog.newInstance("Upload Photo", false, this)
                        .show(getChildFragmentManager(), ImagePickerDialog.TAG);
                break;

        }
    }

    private void createArticle() {

        title = articleTitleET.getText().toString();
        content = contentET.getText().toString();

        // Only the category is checked before sending; title and content go out as typed, even
        // when empty.
        if (category_id == 0) {
            ToastMessage.show(getActivity(), "Please choose a category.", ToastMessage.Status.FAILED);
            return;
        }

        Article.getDefault()
                .createArticle(getContext(), category_id, title, content, file);
    }

    @Subscribe
    public void onResponse(Article.CreateArticleResponse response) {
        // On success it shows the server message and asks the host to start the main activity; on
        // failure it shows the message and, when requirements are present, passes the title and
        // content error entries to ErrorResponseManger.first with the matching EditText.
        SingleTransformer singleTransformer = response.getData(SingleTransformer.class);
        if (singleTransformer.status) {
            ToastMessage.show(getActivity(), singleTransformer.msg, ToastMessage.Status.SUCCESS);

           articlesActivity.startMainActivity("main",1);
        } else {
            ToastMessage.show(getActivity(), singleTransformer.msg, ToastMessage.Status.FAILED);
            if (singleTransformer.hasRequirements()) {
                ErrorResponseManger.first(articleTitleET, singleTransformer.errors.title);
                ErrorResponseManger.first(contentET, singleTransformer.errors.content);
            }
        }
    }

    @Override
    public void result(File file) {
        this.file = file;
        // Keeps the file for the next publish and previews it with Picasso; picking again replaces
        // both.
        Picasso.with(getContext()).load(file).into(articleIV);
    }


    @Override
    public void onSuccess(String category, int category_id) {
        this.category = category;
        this.category_id = category_id;
        categoryShowTXT.setText(category);
    }


}
