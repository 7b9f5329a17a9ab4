package unnamed;

import java.util.List;

/** Read accessors shared by DataMessage and its builder: the repeated data entries. */
public interface MessageBuilderOrBuilder extends ProtoMessageOrBuilder {
    DataEntry getData(int index);

    int getDataCount();

    List<DataEntry> getDataList();
}
