package com.jalronor.listener;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;

/**
 * Selection listener for the leanback grids. It adds nothing to the base class, whose callbacks
 * do nothing; the adapters track focus themselves.
 */
public class GridListChildViewHolderSelectedListener extends OnChildViewHolderSelectedListener {
}
