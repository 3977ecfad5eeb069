/*
 * Lists categories fetched from the server and hands the one the user taps back to the caller
 * through Callback. onViewReady sets up the list with a visible progress bar and sends the
 * request. The result comes back over EventBus to onResponse, which fills the list and hides the
 * progress bar. The dialog listens to the bus only between onStart and onStop.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.CategoryRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.CategoryModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CategoryDialog extends BaseDialog implements View.OnClickListener, CategoryRecyclerViewAdapter.ClickListener {

    public static final String TAG = CategoryDialog.class.getName();

    @BindView(R.id.exitBTN) View exitBTN;
    @BindView(R.id.categoryRV) RecyclerView categoryRV;
    @BindView(R.id.progressBAR) ProgressBar progressBar;

    /**
     * Set only by newInstance; category_id is sent with the request.
     */
    private int category_id;
    private Callback callback;
    private LinearLayoutManager menteesLLM;
    private CategoryRecyclerViewAdapter categoryRVAdapeter;

    public static CategoryDialog newInstance(Callback callback, int category_id) {
        CategoryDialog fragment = new CategoryDialog();
        fragment.callback = callback;
        fragment.category_id = category_id;
        return fragment;
    }

    @Override
    public void onViewReady() {
        exitBTN.setOnClickListener(this);
        setupRV();
        // Nothing is returned here; the result is handled as an Article.CategoryResponse event in
        // onResponse.
        Article.getDefault().category(getContext(), category_id);
    }

    private void setupRV() {
        menteesLLM = new LinearLayoutManager(getContext());
        categoryRVAdapeter = new CategoryRecyclerViewAdapter(getContext());

        categoryRV.setLayoutManager(menteesLLM);
        categoryRV.setAdapter(categoryRVAdapeter);
        categoryRVAdapeter.setClickListener(this);

        // Stays visible until a successful response arrives; a response with status false leaves
        // it showing.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onResponse(Article.CategoryResponse response) {
        CollectionTransformer collectionTransformer = response.getData(CollectionTransformer.class);

        if (collectionTransformer.status) {
            // A next page is appended and a first page replaces the list; both paths hide the
            // progress bar.
            if (response.isNext()) {
                categoryRVAdapeter.addNewData(collectionTransformer.data);
                progressBar.setVisibility(View.GONE);
            }
            else {
                categoryRVAdapeter.setNewData(collectionTransformer.data);
                progressBar.setVisibility(View.GONE);
            }
            int x = categoryRVAdapeter.getData().size();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogMatchParent();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_categoryy;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exitBTN:
                dismiss();
                break;
        }
    }

    @Override
    public void onCategoryClicked(CategoryModel categoryModel) {
        // Without a callback the tap does nothing and the dialog stays open; with one, the chosen
        // category's name and id are passed on before dismissing.
        if (callback != null) {
            callback.onSuccess(categoryModel.categoryName, categoryModel.id);
            dismiss();
        }
    }

    /**
     * Receives the name and id of the category the user picked.
     */
    public interface Callback {
        void onSuccess(String selectedCategory, int selectedCategoryId);
    }

}
