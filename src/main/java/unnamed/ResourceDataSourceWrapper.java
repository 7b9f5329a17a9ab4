package unnamed;

public final class ResourceDataSourceWrapper extends SourceWrapper {

  public ResourceDataSourceWrapper(WrappedSource dataSource) {
    super(dataSource);
  }
}
