package unnamed;

/** SavedStateRegistry under its shrunk name: hands on to its SavedStateOwner. */
public final class su2 {
    public final SavedStateOwner impl;

    public su2(SavedStateOwner impl) {
        this.impl = impl;
    }
}
