/*
 * Supplies pages for a ViewPager, one per UserModel in the given list. Each page is inflated from
 * adapter_featured_mentor_slider and shows the user's avatar, name, city and type. The page view
 * itself is the key object the pager tracks, which is why isViewFromObject is a reference
 * comparison and destroyItem removes that same view.
 */
package net.elronia.mentorme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

import net.elronia.mentorme.R;
import net.elronia.mentorme.data.model.api.UserModel;

public class CustomPagerAdapter extends PagerAdapter {

    /**
     * The list passed to the constructor is stored as is; getCount and instantiateItem read it
     * directly.
     */
    private List<UserModel> usermodel;
    private Context context;
    private LayoutInflater layoutInflater;


    public CustomPagerAdapter(Context context, List<UserModel> userModel) {
        this.context = context;
        // The inflater is obtained once from the system service and reused for every page.
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.usermodel = userModel;


    }


    @Override
    public int getCount() {
        return usermodel.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated view as the page's key object.
        return view == (object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand below, so the pager's container
        // ends up holding exactly this view.
        View itemView = layoutInflater.inflate(R.layout.adapter_featured_mentor_slider, container, false);

        ImageView profileImageView = itemView.findViewById(R.id.avatarCIV);
        TextView titleTextView = itemView.findViewById(R.id.nameTXT);
        TextView locationTextView = itemView.findViewById(R.id.locationTXT);
        TextView positionTextView = itemView.findViewById(R.id.positionTXT);

        // centerCrop together with fit sizes the avatar to the ImageView's measured bounds. The
        // avatar path chain is dereferenced without null checks.
        Picasso.with(context).load(usermodel.get(position).info.data.avatar.fullPath).centerCrop().fit()
                .into(profileImageView);
        titleTextView.setText(usermodel.get(position).name);
        locationTextView.setText(usermodel.get(position).city);
        positionTextView.setText(usermodel.get(position).type);

        // The view must be in the container before it is returned, or the page would have nothing
        // to display.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, which keeps the container from growing as
        // pages scroll out.
        container.removeView((View) object);
    }

}
