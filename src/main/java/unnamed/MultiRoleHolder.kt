/*
 * Packs unrelated roles into one object: a kind code plus three untyped slots that methods cast to
 * what their role needs. From a BitMatrix it strips a Data Matrix symbol to its data regions, from
 * which readCodeword pulls 8-bit codewords while marking the modules it visits. With kind 0 it
 * models a named type variable for equals, hashCode and toString. Other methods size an extended
 * floating action button, collect matching jsoup elements, map an app update check onto a flow and
 * chain Firebase tasks. Only equals, hashCode and toString read kind, so callers must fill the
 * slots the chosen role casts.
 */
package unnamed

import android.view.ViewGroup
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.tryOffer
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import com.google.common.reflect.f_2
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.c_2
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.iid.FirebaseInstanceId
import com.google.zxing.FormatException
import com.google.zxing.common.BitMatrix
import com.google.zxing.datamatrix.decoder.Version
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.ProducerScope
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import org.jsoup.select.NodeVisitor

class MultiRoleHolder : OnSuccessListener<Any?>, NodeVisitor, SuccessContinuation<Any?, Void?>, MeasurableView, Continuation<Any, Any> {
    /**
     * Only equals, hashCode and toString read this: 0 selects type-variable behaviour and anything
     * else falls back to identity. The BitMatrix constructor fixes it at 3.
     */
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(obj1: Any?, obj2:Any?, obj3: Any?, type: Int) {
        kind = type
        first = obj1
        second = obj2
        third = obj3
    }

    /**
     * Rotates the slots: obj1 goes to third, obj2 to first and obj3 to second. The reordered flag
     * only selects this overload and is never read.
     */
    constructor(obj1: Any?, obj2:Any?, obj3: Any?, type: Int, reordered: Boolean) {
        kind = type
        third = obj1
        first = obj2
        second = obj3
    }

    @Throws(FormatException::class)
    constructor(bitMatrix: BitMatrix) {
        kind = 3
        val matrixHeight = bitMatrix.height
        // Accepts heights from 8 to 144 that are even; the infix and binds tighter than !=, so an
        // odd height gives 1 and is rejected.
        if (matrixHeight < 8 || matrixHeight > 144 || matrixHeight and 0x01 != 0) {
            throw FormatException.getFormatInstance()
        }
        val version = Version.getVersionForDimensions(bitMatrix.height, bitMatrix.width)
        third = version
        val matrixSizeRows = version.symbolSizeRows
        val matrixSizeColumns = version.symbolSizeColumns
        if (bitMatrix.height != matrixSizeRows) {
            throw IllegalArgumentException("Dimension of bitMatrix must match the version size")
        }

        val dataRegionSizeRows = version.dataRegionSizeRows
        val dataRegionSizeColumns = version.dataRegionSizeColumns

        // Symbol size over region size gives the region count. For example, a 12-row symbol with
        // 10-row regions gives 1 region and 10 data rows.
        val numDataRegionsRow = matrixSizeRows / dataRegionSizeRows
        val numDataRegionsColumn = matrixSizeColumns / dataRegionSizeColumns

        val sizeDataRegionRow = numDataRegionsRow * dataRegionSizeRows
        val sizeDataRegionColumn = numDataRegionsColumn * dataRegionSizeColumns
        val bitMatrixWithoutAlignment = BitMatrix(sizeDataRegionColumn, sizeDataRegionRow)
        for (dataRegionRow in 0 until numDataRegionsRow) {
            val dataRegionRowOffset = dataRegionRow * dataRegionSizeRows
            for (dataRegionColumn in 0 until numDataRegionsColumn) {
                val dataRegionColumnOffset = dataRegionColumn * dataRegionSizeColumns
                for (i in 0 until dataRegionSizeRows) {
                    // Each region spans its data rows plus 2 border rows, and +1 skips the top
                    // border. With 10-row regions, region row 1, i = 0 reads physical row 1*12+1 =
                    // 13 and writes data row 10.
                    val readRowOffset = dataRegionRow * (dataRegionSizeRows + 2) + 1 + i
                    val writeRowOffset = dataRegionRowOffset + i
                    for (j in 0 until dataRegionSizeColumns) {
                        // Same layout across columns: each region's data columns sit between one
                        // border column on each side.
                        val readColumnOffset = dataRegionColumn * (dataRegionSizeColumns + 2) + 1 + j
                        if (bitMatrix[readColumnOffset, readRowOffset]) {
                            val writeColumnOffset = dataRegionColumnOffset + j
                            bitMatrixWithoutAlignment.set(writeColumnOffset, writeRowOffset)
                        }
                    }
                }
            }
        }
        // first holds only the data modules. second starts all clear at the same size, and
        // readModule sets a bit there for every module it reads.
        first = bitMatrixWithoutAlignment
        second = BitMatrix(bitMatrixWithoutAlignment.width, bitMatrixWithoutAlignment.height)
    }

    constructor(obj1: GenericDeclaration, obj2: String, types: Array<out Type>) {
        kind = 0
        f_2.b(types, "bound for type variable")
        first = Preconditions.checkNotNull(obj1)
        second = Preconditions.checkNotNull(obj2)
        third = ImmutableList.copyOf(types)
    }

    /**
     * An original size of 0 becomes WRAP_CONTENT and any other value is passed through. Height
     * tests != 0 rather than == 0 but follows the same rule.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = third as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(
            if (button.originalWidth == 0) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                button.originalWidth
            },
            if (button.originalHeight != 0) {
                button.originalHeight
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            },
        )
    }

    override fun getPaddingEnd(): Int = (third as ExtendedFloatingActionButton).extendedPaddingEnd

    override fun getPaddingStart(): Int = (third as ExtendedFloatingActionButton).extendedPaddingStart

    /**
     * Wraps negative coordinates to the far edge with a shift. For example, with numRows 10, row
     * -1 becomes 9 and column moves by 4 - ((10+4) and 7) = 4 - 6 = -2. The module is then marked
     * in second and its bit returned from first. Both matrices are indexed as column, row.
     */
    fun readModule(row: Int, column: Int, numRows: Int, numColumns: Int): Boolean {
        var row = row
        var column = column
        if (row < 0) {
            row += numRows
            column += 4 - ((numRows + 4) and 0x07)
        }
        if (column < 0) {
            column += numColumns
            row += 4 - ((numColumns + 4) and 0x07)
        }
        (second as BitMatrix).set(column, row)
        return (first as BitMatrix)[column, row]
    }

    /**
     * Reads the 8 bits of the standard Utah-shaped pattern.
     *
     * @param row the position of the top-left module in the Utah pattern in logical (data) coordinates
     * @param column the position of the top-left module in the Utah pattern in logical (data) coordinates
     * @param numRows the number of rows in the logical (data) region array
     * @param numColumns the number of columns in the logical (data) region array
     * @return byte from the Utah pattern
     */
    fun readCodeword(row: Int, column: Int, numRows: Int, numColumns: Int): Int {
        // Builds the byte most significant bit first: each later module shifts the earlier bits
        // left, so (row-2, column-2) ends as bit 7 and (row, column) as bit 0. If only those two
        // are set, the result is 0b10000001 = 129, and the range is 0 to 255.
        var ret = 0
        if (readModule(row - 2, column - 2, numRows, numColumns)) {
            ret = ret or 1
        }
        ret = ret shl 1
        if (readModule(row - 2, column - 1, numRows, numColumns)) {
            ret = ret or 1
        }
        ret = ret shl 1
        if (readModule(row - 1, column - 2, numRows, numColumns)) {
            ret = ret or 1
        }
        ret = ret shl 1
        if (readModule(row - 1, column - 1, numRows, numColumns)) {
            ret = ret or 1
        }
        ret = ret shl 1
        if (readModule(row - 1, column, numRows, numColumns)) {
            ret = ret or 1
        }
        ret = ret shl 1
        if (readModule(row, column - 2, numRows, numColumns)) {
            ret = ret or 1
        }
        ret = ret shl 1
        if (readModule(row, column - 1, numRows, numColumns)) {
            ret = ret or 1
        }
        ret = ret shl 1
        return if (readModule(row, column, numRows, numColumns)) {
            ret or 1
        } else {
            ret
        }
    }

    override fun equals(other: Any?): Boolean {
        return when(kind){
            0 -> {
                // With proxy equality on, a match must be a Proxy whose handler is a ProxyHandler,
                // and name, declaration and bounds are compared with that handler's holder.
                // Otherwise any TypeVariable with the same name and declaration matches, and
                // bounds are ignored.
                val useProxyEquality = TypeEqualityFlags.useProxyEquality
                val declaration = first as GenericDeclaration
                val name = second as String
                if (useProxyEquality) {
                    if (other == null || !Proxy.isProxyClass(other.javaClass)
                        || Proxy.getInvocationHandler(other) !is ProxyHandler) {
                        return false
                    }
                    val otherHolder = (Proxy.getInvocationHandler(other) as ProxyHandler).holder
                    name == (otherHolder.second as String) && declaration == (otherHolder.first as GenericDeclaration)
                        && (third as ImmutableList<*>) == (otherHolder.third as ImmutableList<*>)
                } else {
                    if (other !is TypeVariable<*>) {
                        return false
                    }
                    val that = other
                    name == that.name && declaration == that.genericDeclaration
                }
            }
            else -> super.equals(other)
        }
    }

    /**
     * -1 takes the height from first; 0 or WRAP_CONTENT take it from second; any other value is
     * used as is. getWidth follows the same rule for width.
     */
    override fun getHeight(): Int {
        val button = third as ExtendedFloatingActionButton
        return when (button.originalHeight) {
            -1 -> {
                (first as MeasurableView).getHeight()
            }

            0, ViewGroup.LayoutParams.WRAP_CONTENT -> {
                (second as MeasurableView).getHeight()
            }

            else -> {
                button.originalHeight
            }
        }
    }

    override fun getWidth(): Int {
        val button = third as ExtendedFloatingActionButton
        return when (button.originalWidth) {
            -1 -> {
                (first as MeasurableView).getWidth()
            }

            0, ViewGroup.LayoutParams.WRAP_CONTENT -> {
                (second as MeasurableView).getWidth()
            }

            else -> {
                button.originalWidth
            }
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            // Hashes only the declaration and the name, which both equals modes compare, so equal
            // holders always share a hash; bounds do not affect it.
            0 -> return (first as GenericDeclaration).hashCode() xor (second as String).hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Only head does work and tail is empty, so matches are added to second in the order the
     * traversal enters elements. Each element is tested against evaluator third with first as the
     * root.
     */
    override fun head(node: Node, depth: Int) {
        if (node is Element) {
            val el = node
            if ((third as Evaluator).matches((first as Element), el)) (second as Elements).add(el)
        }
    }

    /**
     * UNKNOWN closes the flow with an InstallException, and UPDATE_NOT_AVAILABLE emits
     * NotAvailable and closes it. An available or in-progress update closes right away only if it
     * is already downloaded. Otherwise the listener in third is registered and the flow stays open
     * after Available is emitted.
     */
    override fun onSuccess(updateInfo: Any?) {
        updateInfo as AppUpdateInfo
        val updateRequest = first as ProducerScope<AppUpdateResult>
        when (updateInfo.updateAvailability()) {
            UpdateAvailability.UNKNOWN -> {
                updateRequest.close(InstallException(-2))
            }
            UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                val installStatus = updateInfo.installStatus()
                val manager = second as AppUpdateManager
                when {
                    installStatus == InstallStatus.DOWNLOADED -> {
                        // Already downloaded: report it and finish the flow.
                        updateRequest.tryOffer(AppUpdateResult.Downloaded(manager))
                        updateRequest.close()
                    }
                    else -> {
                        manager.registerListener(third as AppUpdateListener)
                        updateRequest.tryOffer(AppUpdateResult.Available(manager, updateInfo))
                    }
                }
            }
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                updateRequest.tryOffer(AppUpdateResult.NotAvailable)
                updateRequest.close()
            }
        }
    }

    override fun tail(node: Node?, depth: Int) {
    }

    /**
     * Hands the two strings in second and third, plus the finished task, to the FirebaseInstanceId
     * in first.
     */
    override fun then(task: Task<Any>): Any {
        return (first as FirebaseInstanceId).`_lambda$getInstanceId$3$FirebaseInstanceId`(second as String, third as String, task)

    }

    override fun toString(): String {
        return when (kind) {
            // For kind 0 the text is just the variable's name in second.
            0 -> second as String
            else -> super.toString()
        }
    }

    override fun then(appSettings: Any?): Task<Void?> {
        val settings = appSettings as Settings?
        // Without settings no reports can be sent now.
        if (settings == null) {
            Logger.getLogger().w("Received null app settings, cannot send reports at crash time.")
            return Tasks.forResult(null)
        }

        val context = third as ReportContext
        val dataTasks = c_2.b(context.controller)
        val coordinator: SessionReportingCoordinator = context.controller.reportingCoordinator
        // The id in second is sent only when the context asks for it; otherwise sendReports gets
        // null. Reports run on the Executor in first.
        val sessionId = if (context.includeSessionId) second as String else null
        val sessionDataTask = coordinator.sendReports((first as Executor), sessionId)

        // Completes only after both the c_2.b tasks and the session report task have finished.
        return Tasks.whenAll(dataTasks, sessionDataTask)
    }
}
