package unnamed;

import com.dalmetix.android.http.exception.ApiId412Exception;

public final class ApiErrorResult {
    public ApiId412Exception apiError;
    public boolean cancelled;
    public String code;
    public String details;
    public String email;
    public String message;
    public String password;
    public boolean retryable;
    public boolean unauthorized;
    public String url;
}
