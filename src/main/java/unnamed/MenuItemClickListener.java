/*
 * Wraps one Kotlin Function1 so it can be handed to any of five callback interfaces, with kind
 * choosing the static handler inside each. apply covers kinds 4 to 12 plus a default, invoke kinds
 * 14 to 16 plus a default, onActivityResult kind 0 plus a default, onSuccess kind 2 plus a
 * default, and onMenuItemClick ignores kind. Because each method falls to its default for unknown
 * kinds, an instance used through the wrong interface still calls a handler rather than failing on
 * kind.
 */
package unnamed;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.appcompat.widget.Toolbar;
import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PositionalDataSource;

import com.google.android.gms.tasks.OnSuccessListener;
import com.brarotro.conversations.app.ui.base.BaseUpdateCheckActivity;
import com.brarotro.conversations.app.ui.views.toolbar.TitleToolbar;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MenuItemClickListener implements ActivityResultCallback, OnSuccessListener, Function, DoubleFunction, Toolbar.OnMenuItemClickListener {
    public final Function1 function;
    public final int kind;

    public MenuItemClickListener(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object param) {
        switch(this.kind) {
            case 4:
                // Only kind 4 passes param as is; the other apply branches cast it to List first.
                return DataSource.a(param, this.function);
            case 5:
                return DataSource.b(this.function, (List)param);
            case 6:
                return DataSource.Factory.a(this.function, (List)param);
            case 7:
                return DataSource.Factory.c(this.function, (List)param);
            case 8:
                return ItemKeyedDataSource.c(this.function, (List)param);
            case 9:
                return ItemKeyedDataSource.d(this.function, (List)param);
            case 10:
                return PageKeyedDataSource.d(this.function, (List)param);
            case 11:
                return PageKeyedDataSource.c(this.function, (List)param);
            case 12:
                return PositionalDataSource.c(this.function, (List)param);
            default:
                return PositionalDataSource.e(this.function, (List)param);
        }
    }

    @Override
    public final double invoke(double param) {
        switch(this.kind) {
            case 14:
                return Rgb.f(this.function, param);
            case 15:
                return Rgb.k(this.function, param);
            case 16:
                return Rgb.m(this.function, param);
            default:
                return Rgb.c(this.function, param);
        }
    }

    @Override
    public final void onActivityResult(Object param) {
        switch(this.kind) {
            case 0:
                ActivityResultCallerKt.a(param, this.function);
                return;
            default:
                ActivityResultCallerKt.b(param, this.function);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Every kind reaches TitleToolbar.onMenuItemSelected, and its boolean is returned
        // unchanged.
        return TitleToolbar.onMenuItemSelected(this.function, menuItem);
    }

    @Override
    public final void onSuccess(Object param) {
        switch(this.kind) {
            case 2:
                // function is cast to UpdateCheckHandler in both branches, so a Function1 of
                // another type throws ClassCastException here.
                BaseUpdateCheckActivity.invokeCheckInAppUpdate((UpdateCheckHandler)this.function, param);
                return;
            default:
                BaseUpdateCheckActivity.invokeOnResumeCallback((UpdateCheckHandler)this.function, param);
        }
    }
}
