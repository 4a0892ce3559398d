/*
 * ViewWithFragmentComponentBuilderImpl.build() creates a new instance of this type on each call.
 */
package com.brarotro.conversations.app;

/**
 * This component holds no bindings or state, so its constructor is empty.
 */
public final class ViewWithFragmentComponentImpl extends App_HiltComponents.ViewWithFragmentC {
    public ViewWithFragmentComponentImpl(){
    }
}
