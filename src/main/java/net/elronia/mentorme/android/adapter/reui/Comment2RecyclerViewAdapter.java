/*
 * Renders comments with the author's name, avatar, text and a relative time string, all read
 * through nested model fields. Each row's comment layout carries its position as a tag. On a long
 * press the adapter looks the comment up by that position, compares its author id with
 * UserData.getUserId(), and on a match opens a popup menu. The menu's edit and delete choices call
 * the ClickListener with the comment captured when the menu opened; with no listener set, those
 * choices do nothing.
 */
package net.elronia.mentorme.android.adapter.reui;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.CommentModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

/**
 * Adapter for comment rows. Long-pressing a comment opens an edit and delete menu when the pressed
 * comment is the user's own.
 */
public class Comment2RecyclerViewAdapter extends BaseRecylerViewAdapter<Comment2RecyclerViewAdapter.ViewHolder, CommentModel> {
//    REFERENCES
    private ClickListener clickListener;

//    INTERFACES
    public interface ClickListener {
        void onItemClick(CommentModel commentModel);
        /**
         * Both this and onDeleteClick are reached only through the owner popup menu.
         */
        void onEditClick(CommentModel commentModel);
        void onDeleteClick(CommentModel commentModel);
    }
//    CLASSES
    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {

//        UI
        @BindView(R.id.adapterCON)                  View adapterCON;
        @BindView(R.id.commentIV)                   ImageView commentIV;
        @BindView(R.id.nameTXT)                     TextView nameTXT;
        @BindView(R.id.dateTXT)                     TextView dateTXT;
        @BindView(R.id.commentTXT)                  TextView commentTXT;
        /**
         * Long-press target; its tag is the row position, unlike adapterCON, whose tag is the
         * model.
         */
        @BindView(R.id.commentLayout)               View commentLayout;

        public ViewHolder(View v) {
            super(v);
        }

//        GETTERS
        @Override
        public CommentModel getItem() {
            return (CommentModel) super.getItem();
        }
    }

//    CONSTRUCTOR
    public Comment2RecyclerViewAdapter(Context context) {
        super(context);
    }

//    OVERRIDE
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_comment2));
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int p) {
        holder.setItem(getItem(p));

//        set listeners
        holder.adapterCON.setTag(holder.getItem());
        holder.adapterCON.setOnClickListener(this);
        holder.commentLayout.setOnClickListener(this);
        // Position as of this bind. onLongClick fetches the item again with it, so it assumes rows
        // are rebound whenever the data shifts.
        holder.commentLayout.setTag(p);
        holder.commentLayout.setOnLongClickListener(this);

//        set data to ui
        holder.nameTXT.setText(holder.getItem().author.data.name);
        // Plain text makes markup characters show as text, so "<b>" appears literally instead of
        // turning bold.
        holder.commentTXT.setText(holder.getItem().content);
        holder.dateTXT.setText(holder.getItem().dateCreated.timePassed);

//        set image
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.gray)
                .error(R.color.gray);

        // Avatar URL comes from the author's info, with gray shown while loading or on failure.
        Glide.with(getContext())
                .load(holder.getItem().author.data.info.data.avatar.fullPath)
                .thumbnail(0.1f)
                .apply(options)
                .into(holder.commentIV);
    }

//    SETTERS
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

//    HELPERS
//    COMMENT OWNER
    // option click - other
    private void otherOptionClick(View v, int p) {

        // Fetched once and captured by the menu listener, so edit or delete act on this model even
        // if the list changes while the menu is open.
        CommentModel commentModel = getItem(p);

        // show popupmenu
        PopupMenu popup = new PopupMenu(getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        // Only editBTN and deleteBTN items trigger callbacks; any other item in this menu resource
        // is ignored.
        inflater.inflate(R.menu.pop_menu_comment_other_option, popup.getMenu());

        //  other-options item click
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.editBTN:
                        if (clickListener != null) clickListener.onEditClick(commentModel);
                        break;
                    case R.id.deleteBTN:
                        if (clickListener != null) clickListener.onDeleteClick(commentModel);
                        break;
                }
                // Returning false marks the item click as unhandled; the callback has already run
                // by then.
                return false;
            }
        });
        popup.show();
    }
    /**
     * With data present, the method returns during the first pass of the loop, giving true when
     * that comment's author id equals the current user's id.
     */
    public boolean isMe() {
//        only the first comment's author is compared with the current user
        for (CommentModel commentModel : getData()) {
            return commentModel.author.data.id == UserData.getUserId();
        }

//        no comment at all
        return false;
    }

//    OVERRIDE CLICKS
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adapterCON:

                break;
        }
    }
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.commentLayout:
                // Unboxes the Integer position stored in onBindViewHolder.
                int adapterPosition = (int) v.getTag();

//                show owner options only if the comment is the user's
                if (getItem(adapterPosition).author.data.id == UserData.getUserId()) this.otherOptionClick(v, adapterPosition);

                break;
        }

        // Returned whether or not a menu opened, so the long press is never reported as consumed.
        return false;
    }
}
