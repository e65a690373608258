/*
 * Retrofit factory that rejects null arguments, then returns a new ResponseConverter(15) for every
 * response type, so it claims every body Retrofit asks it about.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ResponseConverterFactory extends Converter.Factory {
	@Override
	public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		RuntimeChecks.checkNotNullParameter(type, "type");
		RuntimeChecks.checkNotNullParameter(annotations, "annotations");
		RuntimeChecks.checkNotNullParameter(retrofit, "retrofit");
		return new ResponseConverter(15);
	}
}
