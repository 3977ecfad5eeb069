/*
 * Shows one profile fragment chosen by route. The choices are the mentor or mentee profile, or a
 * visiting mentor or mentee profile whose id is read from the fragment bundle. The activity adds
 * no setup of its own when the view is ready.
 */
package net.elronia.mentorme.android.activity.reui;

import net.elronia.mentorme.R;
import net.elronia.mentorme.android.fragment.reui_mm.profile.MenteeProfile2Fragment;
import net.elronia.mentorme.android.fragment.reui_mm.profile.MentorProfile2Fragment;
import net.elronia.mentorme.android.fragment.reui_mm.profile.VisitingMentee2Fragment;
import net.elronia.mentorme.android.fragment.reui_mm.profile.VisitingMentor2Fragment;
import net.elronia.mentorme.android.route.RouteActivity;

public class Profile2Activity extends RouteActivity
{
    //region Instance
    public static final String TAG = Profile2Activity.class.getName();
    //endregion

    //region Procedure
    @Override
    public void onViewReady()
    {

    }

    @Override
    public void initialFragment(String route, String fragments)
    {
        // Any route other than the four listed switches in no fragment at all. For example,
        // "visiting_mentee" reads the int "id" from the fragment bundle and passes it to
        // VisitingMentee2Fragment.
        switch (fragments)
        {
            case "mentor":
                openProfileMentorFragment();
                break;

            case "mentee":
                openProfileMenteeFragment();
                break;

            case "visiting_mentor":
                openVisitingMentorFragment(getFragmentBundle().getInt("id"));
                break;

            case "visiting_mentee":
                openVisitingMenteeFragment(getFragmentBundle().getInt("id"));
                break;
        }
    }
    //endregion

    //region Procedure
    public void openProfileMentorFragment() {
        switchFragment(MentorProfile2Fragment.newInstance());
    }
    public void openProfileMenteeFragment() {
        switchFragment(MenteeProfile2Fragment.newInstance());
    }
    public void openVisitingMenteeFragment(int id) { switchFragment(VisitingMentee2Fragment.newInstance(id)); }
    public void openVisitingMentorFragment(int id) { switchFragment(VisitingMentor2Fragment.newInstance(id)); }
    //endregion

    //region Layout
    @Override
    public int onLayoutSet() { return R.layout.activity_profile2; }
    //endregion

}
