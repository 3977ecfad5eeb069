/*
 * Fills a list of comments, where each row shows the author's name, the author's avatar, the
 * elapsed time text and the comment content. Taps on the avatar or the name go to the registered
 * listener with the row's CommentModel. A long press on the row opens an edit/delete popup, but
 * only when the comment's author id matches the stored user id. The menu choices are passed to the
 * same listener. Views carry their data through tags set in onBindViewHolder, and the click
 * handlers read those tags back later, so both sides must agree on each tag's type.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.CommentModel;
import net.elronia.mentorme.data.preference.UserData;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

/**
 * The adapter is the single click and long-click listener for every row. It tells views apart by
 * id inside onClick and onLongClick.
 */
public class CommentRecyclerViewAdapter extends BaseRecylerViewAdapter<CommentRecyclerViewAdapter.ViewHolder, CommentModel> {
    /**
     * May stay null; every callback path checks for null before calling it.
     */
    private ClickListener clickListener;
    public CommentRecyclerViewAdapter(Context context) {
        super(context);
    }


    @Override
    public CommentRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from adapter_comment and wrapped in a holder whose fields are bound
        // to that layout.
        return new CommentRecyclerViewAdapter.ViewHolder(getDefaultView(parent, R.layout.adapter_comment));
    }



    @Override
    public void onBindViewHolder(CommentRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.setItem(getItem(position));
        // The name and avatar carry the CommentModel itself, while the container carries the
        // Integer position. onClick casts the first two tags to CommentModel and onLongClick casts
        // the third to int, so these tag types must not change.
        holder.nameTXT.setTag(getItem(position));
        holder.commentIV.setTag(getItem(position));
        holder.adapterCON.setTag(position);
        //set click listener for nameTXT and commentIV
        holder.commentIV.setOnClickListener(this);
        holder.nameTXT.setOnClickListener(this);
        holder.adapterCON.setOnLongClickListener(this);

        holder.adapterCON.setOnClickListener(this);
        // The chain author.data.name (and author.data.info.data.avatar.fullPath below) is
        // dereferenced without null checks, so every bound comment needs a fully populated author.
        holder.nameTXT.setText(holder.getItem().author.data.name);
        // The content is shown as plain text, so markup in a comment shows up as literal text.
        holder.descriptionTXT.setText(holder.getItem().content);
        // The elapsed-time text comes ready from the model; no formatting is done here.
        holder.timeTXT.setText(holder.getItem().dateCreated.timePassed);
        // NO_CACHE skips the memory cache on read and NO_STORE keeps the result out of it. Each
        // bind therefore loads the avatar again, so a changed avatar at the same path shows up.
        // The placeholder stays visible until the load completes.
        Picasso.with(getContext()).load(holder.getItem().author.data.info.data.avatar.fullPath)
                .placeholder(R.drawable.placeholder_avatar)
                .noFade()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(holder.commentIV);

    }

    /**
     * Parses the input with the "yyyy-MM-dd hh:mm:ss" pattern and reformats it as
     * month-abbreviation, day, year, 12-hour time and an AM/PM marker, using the default locale.
     * On a ParseException the trace is printed and the empty string is returned.
     */
    private String dateFormat(String maindate) {
        String inputPattern = "yyyy-MM-dd hh:mm:ss";
        String outputPattern = "MMM-dd-yyyy hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date;
        String str = "";

        try {
            date = inputFormat.parse(maindate);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Builds a popup anchored to the long-pressed row from pop_menu_comment_other_option. The
     * CommentModel is captured when the menu is opened, so the callback gets that item even if the
     * list changes before the user picks an option.
     */
    private void otherOptionClick(View view, final int position) {
        final CommentModel commentModel = getItem(position);
        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.getMenuInflater()
                .inflate(R.menu.pop_menu_comment_other_option, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.deleteBTN:
                        if (clickListener != null) {
                            clickListener.onDeleteClick(commentModel);
                            // Returning false leaves the menu item click reported as not handled
                            // by this listener.
                            return false;
                        }
                    case R.id.editBTN:

                        if (clickListener != null) {
                            clickListener.onEditClick(commentModel);
                            return false;
                        }


                }
                return false;
            }
        });
        popup.show();

    }

    /**
     * The loop leaves on its first pass, either by returning or by breaking. Only the first item's
     * author id is compared with UserData.getUserId(), and an empty list gives false.
     */
    public boolean isMe() {
        for (CommentModel post : getData()) {
            if (post.author.data.id == UserData.getUserId()) {
                return true;
            }
            break;
        }
        return false;
    }

    /**
     * The avatar and the name both report onNameClick with the CommentModel that was stored as
     * their tag. The container also sends clicks here, but no case matches its id, so those clicks
     * do nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.commentIV:

                if (clickListener != null) {
                    clickListener.onNameClick((CommentModel) view.getTag());
                }
                break;
            case R.id.nameTXT:
                if (clickListener != null) {
                    clickListener.onNameClick((CommentModel) view.getTag());
                }
                break;
        }
    }

    /**
     * The popup opens only for comments whose author id equals the stored user id; long presses on
     * other comments do nothing. Returning false reports the long press as not consumed.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.adapterCON:
                // This unboxes the Integer tag, which holds the position as of the last bind
                // rather than a value looked up now.
                int position = (int) view.getTag();
                if (getItem(position).author.data.id == UserData.getUserId()) {
                    otherOptionClick(view, position);
                }

                break;
        }

        return false;

    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {

        void onEditClick(CommentModel commentModel);

        void onDeleteClick(CommentModel commentModel);


        void onNameClick(CommentModel commentModel);


        void onLikeClick(CommentModel commentModel);


    }

    /**
     * Each field is filled by the matching binding class from the adapter_comment layout. getItem
     * narrows the base holder's item to CommentModel.
     */
    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {
        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.commentIV)
        ImageView commentIV;
        @BindView(R.id.timeTXT)
        TextView timeTXT;
        @BindView(R.id.descriptionTXT)
        TextView descriptionTXT;
        @BindView(R.id.adapterCON)
        View adapterCON;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public CommentModel getItem() {
            return (CommentModel) super.getItem();
        }
    }
    }
