package unnamed;

import com.bumptech.glide.load.engine.Resource;

/** A resource that a real Glide decoder made, as the tree's Request: get and recycle hand on. */
public final class ResourceRequest implements Request {
    public final Resource<?> resource;

    public ResourceRequest(Resource<?> resource) {
        this.resource = resource;
    }

    @Override
    public Object get() {
        return resource.get();
    }

    @Override
    public void recycle() {
        resource.recycle();
    }
}
