package unnamed

/** Marks a CoroutineDispatcher parameter as the one for blocking IO work (Dispatchers.IO). */
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
