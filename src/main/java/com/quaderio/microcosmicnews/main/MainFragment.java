package com.quaderio.microcosmicnews.main;

import androidx.fragment.app.Fragment;

/**
 * The earlier home page. MainActivity keeps a field of this type for it but now shows
 * NewMainFragment as its home tab, so this fragment is never created.
 */
public class MainFragment extends Fragment {
}
