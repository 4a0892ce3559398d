/*
 * Wraps one of two FormsViewModel transforms as a Kotlin Function1 over PagingData. The form title
 * and chat widget id are captured once at construction and passed to every call. Class id 0
 * selects filterHeaderItems and any other id selects titleContainsQuery.
 */
package unnamed;

import androidx.paging.PagingData;

import com.brarotro.conversations.app.models.FormTitle;
import com.brarotro.conversations.app.ui.conversations.handling.details.form.FormsViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Applies one of the {@link FormsViewModel} paging transforms, chosen by the class id,
 * to the received {@link PagingData}.
 */
public final class FormPagingTransform implements Function1 {

    public final int classId;
    public final FormTitle title;
    public final String chatWidgetId;

    public FormPagingTransform(FormTitle title, String chatWidgetId, int classId) {
        this.classId = classId;
        this.title = title;
        this.chatWidgetId = chatWidgetId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any id other than 0 falls to titleContainsQuery, so an unexpected id still returns a
        // result rather than failing.
        switch (this.classId) {
            case 0:
                // The argument must be a PagingData; any other type throws ClassCastException
                // here.
                PagingData input = (PagingData) obj;
                return FormsViewModel.filterHeaderItems(this.title, this.chatWidgetId, input);
            default:
                PagingData pagingData = (PagingData) obj;
                return FormsViewModel.titleContainsQuery(this.title, this.chatWidgetId, pagingData);
        }
    }
}
