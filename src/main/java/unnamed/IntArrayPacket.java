/*
 * Builds packet 398 carrying an opcode and an argument list. Each value is written as an int or as
 * a short, depending on the useIntIds setting.
 */
package unnamed;

public final class IntArrayPacket extends BasePacket2
{
    public IntArrayPacket(int opcode, int[] args)
    {
        packetId = 398;

        if (args == null)
        {
            // A null argument list is sent as three zeros.
            args = new int[3];
        }

        if (ClientMain.config.useIntIds)
        {
            buffer.putInt(opcode);

            for (int i = 0; i < args.length; i++)
                buffer.putInt(args[i]);
        }
        else
        {
            // Casting to short keeps the low 16 bits, so 70000 is written as 4464.
            buffer.putShort((short) opcode);

            for (int i = 0; i < args.length; i++)
                buffer.putShort((short) args[i]);
        }
    }
}
