/*
 * Declares read access to a message's TextEntry list, by index, as a count or as a whole list,
 * along with its default instance and initialization check.
 */
package unnamed;

import java.util.List;

public interface TextListOrBuilder extends ProtoMessageOrBuilder 
{
    @Override
    public DefaultMessage getDefaultInstanceForType();

    public TextEntry getTexts(int i);

    public int getTextsCount();

    public List<TextEntry> getTextsList();

    @Override
    public boolean isInitialized();
}
