package unnamed;

import java.nio.ByteBuffer;

/** A quest objective as the add-quest packet carries it. */
public final class ObjectiveData {
    public final int typeOfObjectiveTarget;
    public final int peptideTypeId;
    public final int length;
    public final String additionalInfo;

    public ObjectiveData(ByteBuffer buf) {
        typeOfObjectiveTarget = buf.getInt();
        peptideTypeId = buf.getInt();
        length = buf.getShort();
        additionalInfo = ByteUtils.readString(buf, 24, 3);
    }
}
