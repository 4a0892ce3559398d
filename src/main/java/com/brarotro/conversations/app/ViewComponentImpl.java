/*
 * Empty view-scoped component that adds nothing to the inherited ViewC type.
 */
package com.brarotro.conversations.app;

public final class ViewComponentImpl extends App_HiltComponents.ViewC {
}
