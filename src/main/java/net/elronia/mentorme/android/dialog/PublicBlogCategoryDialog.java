/*
 * Lets the user pick blog categories from a list and hands the result to a caller-supplied
 * Callback. When the view is ready it wires the RecyclerView to a
 * PublicCategoryRecyclerViewAdapter, requests categories through
 * Article.getDefault().publicCategory with the category_id given to newInstance, and shows the
 * progress bar. The answer comes as an Article.CategoryResponse on the EventBus, heard only
 * between onStart and onStop. Row taps go to the adapter's selection, and Apply reads the selected
 * count, ids and names from the adapter.
 */
package net.elronia.mentorme.android.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.adapter.PublicCategoryRecyclerViewAdapter;
import net.elronia.mentorme.server.request.Article;
import net.elronia.mentorme.vendor.android.base.BaseDialog;
import net.elronia.mentorme.vendor.server.transformer.CollectionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublicBlogCategoryDialog extends BaseDialog  implements View.OnClickListener, PublicCategoryRecyclerViewAdapter.ClickListener {
    public static final String TAG = PublicBlogCategoryDialog.class.getName();

    @BindView(R.id.exitBTN)                 View exitBTN;
    @BindView(R.id.categoryRV)          RecyclerView categoryRV;
    @BindView(R.id.applyBTN)                TextView applyBTN;
    @BindView(R.id.progressBAR)             ProgressBar progressBar;

    private LinearLayoutManager menteesLLM;
    private PublicCategoryRecyclerViewAdapter categoryRVAdapeter;

    /**
     * Plain fields set only by newInstance and not saved to a Bundle, so a dialog the system
     * rebuilds has both as null; Apply then does nothing because of the null check.
     */
    private Callback callback;
    private String category_id;

    public static PublicBlogCategoryDialog newInstance(Callback _callback, String _category_id) {
        PublicBlogCategoryDialog publicBlogCategoryDialog = new PublicBlogCategoryDialog();
        publicBlogCategoryDialog.callback = _callback;
        publicBlogCategoryDialog.category_id = _category_id;
        return publicBlogCategoryDialog;
    }


    @Override
    public void onViewReady() {
        exitBTN.setOnClickListener(this);
        applyBTN.setOnClickListener(this);
        setupRV();
        Article.getDefault().publicCategory(getContext(), category_id);
        progressBar.setVisibility(View.VISIBLE);
    }


    /**
     * The adapter must exist before publicCategory is called, because onResponse writes into it;
     * the dialog registers itself as the adapter's click listener so row taps reach
     * onCategoryClicked.
     */
    private void setupRV() {
        menteesLLM          = new LinearLayoutManager(getContext());
        categoryRVAdapeter = new PublicCategoryRecyclerViewAdapter(getContext());

        categoryRV.setLayoutManager(menteesLLM);
        categoryRV.setAdapter(categoryRVAdapeter);
        categoryRVAdapeter.setClickListener(this);
    }



    @Subscribe
    public void onResponse(Article.CategoryResponse response){
        CollectionTransformer _data = response.getData(CollectionTransformer.class);

        if(_data.status){

            // When isNext is true the items are appended after those already listed; otherwise
            // setNewData replaces the list. Either way the progress bar is hidden. A false status
            // leaves both the list and the spinning progress bar as they were.
            if(response.isNext()) {
                categoryRVAdapeter.addNewData(_data.data);
                progressBar.setVisibility(View.GONE);
            }
            else {
                categoryRVAdapeter.setNewData(_data.data);
                progressBar.setVisibility(View.GONE);
            }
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
        // While unregistered, CategoryResponse events are not delivered, so the list stays as it
        // was while the dialog is stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public int onLayoutSet() {
        return R.layout.dialog_category;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exitBTN:
                dismiss();
                break;
            case R.id.applyBTN:
                // Without a callback, Apply neither reports nor dismisses, and the dialog stays
                // open.
                if(callback != null){
                    callback.onSuccess(categoryRVAdapeter.getSelectedItemsCount(), categoryRVAdapeter.getSelectedItems(), categoryRVAdapeter.getSelectedItmesName());
                    dismiss();
                }
                break;
        }
    }


    @Override
    public void onCategoryClicked(int position) {
        // The adapter holds the selection state; the dialog keeps no copy, and Apply reads
        // everything from the adapter.
        categoryRVAdapeter.setSelected(position);
        dd("Selected Items "+categoryRVAdapeter.getSelectedItems());
    }



    /**
     * Receives the selection on Apply: the number of selected items, then their ids and their
     * names, each given as one String built by the adapter.
     */
    public interface Callback{
        void onSuccess(int count, String ids, String names);
    }
}
