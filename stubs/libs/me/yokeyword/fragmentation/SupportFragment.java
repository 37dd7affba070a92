// Stand-in for Fragmentation's (me.yokeyword.fragmentation) SupportFragment: child hosting, replace and pop.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    /**
     * Shows toFragment as the first child fragment of the container containerId in this fragment.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getChildFragmentManager().beginTransaction()
                .replace(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commit();
    }

    /**
     * Puts toFragment in this fragment's place; with addToBackStack, pop() brings this one back.
     */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction ft = getParentFragmentManager().beginTransaction()
                .replace(getId(), (Fragment) toFragment, toFragment.getClass().getName());
        if (addToBackStack) ft.addToBackStack(toFragment.getClass().getName());
        ft.commit();
    }

    /**
     * Undoes the last back-stack step of the manager holding this fragment.
     */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }
}
