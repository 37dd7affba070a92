// Stand-in for Fragmentation's (me.yokeyword.fragmentation) ISupportFragment: a fragment that may handle back.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /**
     * True when the fragment handled back itself.
     */
    boolean onBackPressedSupport();
}
