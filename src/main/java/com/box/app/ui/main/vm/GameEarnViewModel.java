/*
 * A CommonViewModel subtype that adds no fields or methods of its own.
 */
package com.box.app.ui.main.vm;

import com.box.app.base.CommonViewModel;

public final class GameEarnViewModel extends CommonViewModel {
}
