package unnamed;

/** SavedStateRegistry: hands on to its SavedStateOwner. */
public final class SavedStateRegistry {
    public final SavedStateOwner impl;

    public SavedStateRegistry(SavedStateOwner impl) {
        this.impl = impl;
    }
}
