/*
 * Runs an operation and shows the error of a failed Result. Other return values are ignored.
 */
package com.dalmetix.android.v6.ui.message

internal class UpdateDataInnerBlock(private val viewModel: MessagesViewModel)
{
	suspend operator fun invoke( operation: suspend () -> Any?)
    {
		val result = operation.invoke()
		if (result is Result<*>)
			result.exceptionOrNull()?.let { viewModel.showError(it) }
	}
}
