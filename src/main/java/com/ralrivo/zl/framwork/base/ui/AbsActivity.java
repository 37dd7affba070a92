package com.ralrivo.zl.framwork.base.ui;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Root of the app's activities: a fragment-hosting activity with Fragmentation's back handling.
 */
public abstract class AbsActivity extends SupportActivity {
}
