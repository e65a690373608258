/*
 * Looks up secure items for an app package through the site service as one suspendable body of
 * GetSecureItemsByPackageNameUseCase.load. The package name is resolved with the owner's package
 * resolver. When that gives a value, the DAO stores the resolved name and the site service is
 * asked for matching items. A null resolution yields an empty list, and any Exception inside the
 * body is logged and yields an empty list instead of propagating.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalmetix.android.v6.domain.secure_item

import com.dalmetix.android.database.beans.SecureItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import unnamed.ExceptionLogger
import unnamed.Logger
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemDao
import unnamed.SiteService

@DebugMetadata(
    className = "com.dalmetix.android.v6.domain.secure_item.GetSecureItemsByPackageNameUseCase\$load\$secureItemsFromDevSite\$1",
    sourceFile = "GetSecureItemsByPackageNameUseCase.kt",
    methodName = "invokeSuspend",
)
private class SecureItemsFromDevSiteLambda(
    private val owner: GetSecureItemsByPackageNameUseCase,
    private val packageName: String,
    private val siteService: SiteService,
    uc: Continuation<Any?>?,
) : SuspendLambda(2, uc), Function2<CoroutineScope, Continuation<List<SecureItem>>, Any?> {
    private var label: Int = 0

    override fun invokeSuspend(_result: Result<Any?>): Any? {
        // Only the initial state exists here; a nonzero label is rejected before any work is done.
        if (this.label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        } else {
            return try {
                val resolve = owner.packageResolver.resolve(packageName)
                if (resolve != null) {
                    // The resolved value is wrapped in a one-element array, the form that both
                    // updatePackageNames and findSecureItems receive.
                    val resolved = arrayOf(resolve)
                    (owner.secureItemDao as SecureItemDao).updatePackageNames(packageName, resolved)
                    return siteService.findSecureItems(resolved)
                }
                return emptyList<SecureItem>()
            } catch (e: Exception) {
                // In debug mode the error goes to Logger, otherwise ExceptionLogger records it;
                // either way the lookup ends with no items.
                if (SecureDatabaseHelper.isDebugMode()) {
                    Logger.error(e)
                } else {
                    ExceptionLogger.log(e)
                }
                emptyList<SecureItem>()
            }
        }
    }

    /**
     * The scope passed as value is not used; the copy keeps only the owner, the package name and
     * the site service.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SecureItemsFromDevSiteLambda(owner, packageName, siteService, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<List<SecureItem>>): Any? {
        return (create(p1, p2) as SecureItemsFromDevSiteLambda).invokeSuspend(Result.success(Unit))
    }
}
