package com.dalmetix.android.ui.main

import com.dalmetix.android.database.DataException

import unnamed.MessagesBll
import unnamed.ResultFactory
import unnamed.ResultSingle
import kotlin.jvm.functions.Function1 as UnaryFunction

/**
 * Wraps the messages count of a [MessagesBll] in a result, or the [DataException] it throws as an error.
 */
internal object MessagesCountFunction : UnaryFunction<MessagesBll, ResultSingle<out Long>> {
    override fun invoke(bll: MessagesBll): ResultSingle<out Long> {
        return try {
            // Only DataException becomes an error result; any other exception from messagesCount
            // reaches the caller.
            ResultFactory.success(bll.messagesCount)
        } catch (e: DataException) {
            ResultFactory.error(e)
        }
    }
}
