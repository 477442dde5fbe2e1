package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

internal class FunctionClassScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : GivenFunctionsMemberScope(storageManager, containingClass) {
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        return when ((containingClass as FunctionClassDescriptor).getFunctionKind()) {
            FunctionClassKind.Function ->
                ListUtils.listOf(FunctionInvokeDescriptor.Factory.create((containingClass as FunctionClassDescriptor), false))
            FunctionClassKind.SuspendFunction ->
                ListUtils.listOf(FunctionInvokeDescriptor.Factory.create((containingClass as FunctionClassDescriptor), true))
            else -> emptyList()
        }
    }
}
