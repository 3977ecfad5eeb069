/*
 * Lists categories in a full-screen dialog and reports the picked one's name and id to a Callback.
 * Once the view is ready, the list and its adapter are set up with a spinner showing, and then a
 * category request is sent. The reply arrives through the default EventBus and fills the adapter;
 * the dialog listens only between onStart and onStop. Tapping a row calls back and dismisses the
 * dialog.
 */
package net.elronia.mentorme.android.dialog.reui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.CategoryRecyclerViewAdapter;
import net.elronia.mentorme.data.model.api.CategoryModel;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Category2Dialog extends BaseDialog implements CategoryRecyclerViewAdapter.ClickListener {

    public static final String TAG = Category2Dialog.class.getName();
    private CategoryRecyclerViewAdapter categoryRVAdapeter;
    private LinearLayoutManager menteesLLM;
    /**
     * Sent as the id of the category request; nothing in this class changes it from 0.
     */
    private int category_id = 0;

    @BindView(R.id.exitBTN) View exitBTN;
    @BindView(R.id.categoryRV) RecyclerView categoryRV;
    @BindView(R.id.progressBAR) ProgressBar progressBar;

    private Callback callback;

    public static Category2Dialog newInstance(Callback callback) {
        Category2Dialog dialog = new Category2Dialog();
        dialog.callback = callback;
        return dialog;
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_categoryy;
    }

    @Override
    public void onViewReady() {
        setupRV();
        Article.getDefault().category(getContext(), category_id);
    }

    /**
     * This must run before the request so the adapter exists when onResponse adds data to it.
     */
    private void setupRV() {
        menteesLLM = new LinearLayoutManager(getContext());
        categoryRVAdapeter = new CategoryRecyclerViewAdapter(getContext());
        categoryRV.setLayoutManager(menteesLLM);
        categoryRV.setAdapter(categoryRVAdapeter);
        categoryRVAdapeter.setClickListener(this);
        // The spinner stays visible until a reply with a true status hides it, and is left showing
        // when the status is false.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onResponse(Article.CategoryResponse response) {
        CollectionTransformer dto = response.getData(CollectionTransformer.class);

        if (dto.status) {
            // When isNext is true the items are appended to the adapter; otherwise they replace
            // its contents.
            if (response.isNext()) {
                categoryRVAdapeter.addNewData(dto.data);
                progressBar.setVisibility(View.GONE);
            } else {
                categoryRVAdapeter.setNewData(dto.data);
                progressBar.setVisibility(View.GONE);
            }
            categoryRVAdapeter.getData().size();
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

    @OnClick(R.id.exitBTN)
    void exitBTNClicked(){
        dismiss();
    }

    @Override
    public void onCategoryClicked(CategoryModel item) {
        // Without a callback, a row tap neither reports the choice nor dismisses the dialog.
        if (callback != null) {
            callback.onSuccess(item.categoryName, item.id);
            dismiss();
        }
    }

    public interface Callback {
        void onSuccess(String categoryName, int category_id);
    }
}
