/*
 * Splits a WorkGenerationalId into its workSpecId and generation for the DAO's two-argument lookup
 * and delete. findSystemIdInfo and deleteSystemIdInfo only forward to the first two extensions.
 */
package unnamed

import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao
import androidx.work.impl.model.WorkGenerationalId

fun SystemIdInfoDao.querySystemIdInfo(id: WorkGenerationalId): SystemIdInfo? =
    getSystemIdInfo(id.workSpecId, id.generation)

/**
 * The two-argument call resolves to the DAO member, not back to this extension, so it does not
 * recurse.
 */
fun SystemIdInfoDao.removeSystemIdInfo(id: WorkGenerationalId) =
    removeSystemIdInfo(id.workSpecId, id.generation)

fun SystemIdInfoDao.findSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? =
    querySystemIdInfo(id)

fun SystemIdInfoDao.deleteSystemIdInfo(id: WorkGenerationalId) =
    removeSystemIdInfo(id)
