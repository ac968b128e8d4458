/*
 * Container fragment that, on first creation, chooses one child and adds it to its own child
 * fragment manager. The choice comes from the "KEY_TO_FRAGMENT" entry of a `HashMap` stored in the
 * arguments under "KEY_COLLECTION", defaulting to "u_info". The child goes into the
 * "child_fragment" view of the inflated stack layout. `goBack` pops the child back stack and
 * lowers `mStackLevel`, which survives recreation through the saved state.
 */
package com.sydelin.platform.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.core.tools.EfunResourceUtil;
import com.sydelin.platform.utils.Const;
import com.sydelin.platform.support.common.WebCommonFragment;
import com.sydelin.platform.support.cs.fragment.CsFAQFragment;
import com.sydelin.platform.support.person.fragment.PersonFragment;
import com.sydelin.platform.support.utils.ProcessDatasUtils;

import java.util.HashMap;

public class StackFragment extends Fragment {

    /**
     * Depth counter, saved in `onSaveInstanceState`; `goBack` lowers it but never below 1.
     */
    int mStackLevel = 1;
    String from = "u_info";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Children are added only without saved state, because the fragment manager restores them
        // itself on recreation and adding them again would duplicate them.
        if (savedInstanceState == null) {
            if(getArguments() != null){
                HashMap<String,String> map = (HashMap<String, String>) getArguments().getSerializable("KEY_COLLECTION");
                if(map !=null){
                    from =map.get("KEY_TO_FRAGMENT");
                }
            }
            Fragment
                    newFragment = null;

            if(from.equals("u_info")){
                newFragment = new PersonFragment();
            }else if(from.equals("faq")){
                newFragment = new CsFAQFragment();
            }else if(from.equals("summary")){
                // The summary page opens the URL of the first entry returned by
                // `getSummaryFunctions`.
                newFragment = new WebCommonFragment(Const.WebFromType.TYPE_SUMMARY,
                        ProcessDatasUtils.getSummaryFunctions().get(0).getUrl());

            }
            if(getArguments() != null){
                // The child receives this fragment's own argument bundle, including the same
                // "KEY_COLLECTION" map.
                newFragment.setArguments(getArguments());
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            // The selection key is used as the tag, which lets `BaseFragmentActivity` look up the
            // "summary" and "u_info" children. The transaction is not added to the back stack, so
            // this first child stays when the stack is popped.
            ft.add(EfunResourceUtil.findViewIdByName(getActivity(), "child_fragment"), newFragment,from).commit();
            Log.e("platform","id2:"+EfunResourceUtil.findViewIdByName(getActivity(), "child_fragment"));

        } else {
            // On recreation only the depth is restored; the child fragments come back through the
            // fragment manager.
            mStackLevel = savedInstanceState.getInt("level");
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("platform","============onCreateView");
        return inflater.inflate(EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pd_fragment_stack"), container, false);
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("level", mStackLevel);
    }



    public void goBack() {
        // `popBackStack` is carried out asynchronously, while the counter is decremented at once,
        // with a floor of 1.
        getChildFragmentManager().popBackStack();
        if(mStackLevel > 1){
            mStackLevel--;
        }
    }
}
