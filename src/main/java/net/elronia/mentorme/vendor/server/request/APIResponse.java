package net.elronia.mentorme.vendor.server.request;

import net.elronia.mentorme.vendor.server.transformer.BaseTransformer;

/**
 * What a request posts on the EventBus when its reply is in: subscribers read the reply and the
 * page through it.
 */
public class APIResponse<T> {

    private final APIRequest request;

    public APIResponse(APIRequest request) {
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    public T getData() {
        // The cast is unchecked, so a T that does not match the reply only fails where the caller
        // uses the value.
        return (T) request.getData();
    }

    @SuppressWarnings("unchecked")
    public <E> E getData(Class<E> type) {
        return (E) request.getData(type);
    }

    /** True when the reply is a page after the first. */
    public boolean isNext() {
        return request.isNext();
    }

    /** The server's message. */
    public String getMessage() {
        // Every reply type extends BaseTransformer, so this reads the message whatever T is.
        return ((BaseTransformer) request.getData(BaseTransformer.class)).msg;
    }
}
