/*
 * Lists candidate moderators for a new group chat, each row showing name, position and avatar. A
 * tap on a row sends the MenteesModel to the listener. showOtherOption opens a promote/remove
 * popup anchored to a view and passes the chosen action with the item to the same listener.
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

import com.squareup.picasso.Picasso;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.MenteesModel;
import net.elronia.mentorme.vendor.android.base.BaseRecylerViewAdapter;

/**
 * Holds no selection state of its own; every action is passed to the listener.
 */
public class CreateGroupChatModeratorRecyclerViewAdapter extends BaseRecylerViewAdapter<CreateGroupChatModeratorRecyclerViewAdapter.ViewHolder, MenteesModel> {
    private ClickListener clickListener;

    /**
     * onMenteeClick is triggered by a row tap, and onPromote and onRemoveClick by the popup's
     * promote and remove choices.
     */
    public interface ClickListener {
        public void onMenteeClick(MenteesModel mentee);

        public void onRemoveClick(MenteesModel mentee);

        public void onPromote(MenteesModel mentee);
    }


    public CreateGroupChatModeratorRecyclerViewAdapter(Context context) {
        super(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getDefaultView(parent, R.layout.adapter_create_moderator));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The item is stored on the holder first, so the lines below read it through getItem().
        holder.setItem(getItem(position));


        // The row tag holds the model, and onClick reads it back with a cast.
        holder.adapterCON.setTag(holder.getItem());
        holder.nameTXT.setText(holder.getItem().name);
        holder.positionTXT.setText(holder.getItem().position);
        Picasso.with(getContext())
                .load(holder.getItem().image)
                .placeholder(R.drawable.placeholder_avatar)
                .into(holder.profileCIV);
    }

    /**
     * The anchor view must carry an Integer position tag, because it is unboxed and used to look
     * up the item; a tag of another type makes the cast fail. The item is captured when the popup
     * opens, so a later menu choice reports that model.
     */
    public void showOtherOption(View view) {
        final int position = (int) view.getTag();
        final MenteesModel chatUserModel = getItem(position);
        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.promote:
                        if (clickListener != null) clickListener.onPromote(chatUserModel);

                        // Returning true reports the menu choice as handled; any other item id
                        // falls through to false.
                        return true;
                    case R.id.remove:
                        if (clickListener != null) clickListener.onRemoveClick(chatUserModel);

                        return true;
                }
                return false;
            }
        });

        // The menu is inflated after the listener is set; both must be done before show() is
        // called.
        popup.inflate(R.menu.gc_popup);
        popup.show();
    }

    /**
     * Only the row container has a case here. The popup actions arrive through showOtherOption,
     * not through this method.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adapterCON:
                if (clickListener != null) clickListener.onMenteeClick((MenteesModel) view.getTag());
                break;


        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public class ViewHolder extends BaseRecylerViewAdapter.ViewHolder {
        @BindView(R.id.adapterCON)
        View adapterCON;
        @BindView(R.id.nameTXT)
        TextView nameTXT;
        @BindView(R.id.positionTXT)
        TextView positionTXT;
        @BindView(R.id.profileCIV)
        ImageView profileCIV;
        @BindView(R.id.onlineBTN)
        View onlineBTN;


        /**
         * The row click listener is set once per holder, so onBindViewHolder does not attach it
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            adapterCON.setOnClickListener(CreateGroupChatModeratorRecyclerViewAdapter.this);


        }


        @Override
        public MenteesModel getItem() {
            return (MenteesModel) super.getItem();
        }
    }
}
