/*
 * Saves and restores every direct child's view-hierarchy state into one SparseArray keyed by view
 * id.
 */
@file:JvmName("SavedStateKt")

package com.brarotro.conversations.sdk.ui.views

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Children share one array. A view without an id stores nothing, and two views with the same id
 * overwrite each other's entry.
 */
fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    return SparseArray<Parcelable>().also { childViewStateArray ->
        children.forEach { v ->
            v.saveHierarchyState(childViewStateArray)
        }
    }
}

fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) =
    children.forEach { v -> v.restoreHierarchyState(childViewStates) }
