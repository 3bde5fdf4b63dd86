/*
 * An empty ViewModel that adds no state or behavior to androidx's ViewModel.
 */
package com.box.app.ui.invite.vm;

import androidx.lifecycle.ViewModel;

public final class InviteViewModel extends ViewModel {
}
