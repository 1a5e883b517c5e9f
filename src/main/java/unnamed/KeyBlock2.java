package unnamed;

public final class KeyBlock2 {
	public byte[] id;
	public byte[] code;
	public byte[] key1;
	public byte[] key2;
	public byte[] key3;
	public byte[] key4;
	
	public KeyBlock2(RswParser rsw) {
		this.id = new byte[4];
		this.code = new byte[2];
		this.key1 = new byte[40];
		this.key2 = new byte[40];
		this.key3 = new byte[40];
		this.key4 = new byte[40];
	}

    public byte[] extraBytes = new byte[40];
    public byte[] gatNameBytes = new byte[40];
    public byte[] groundNameBytes = new byte[40];
    public byte[] header = new byte[4];
    public byte[] reservedBytes = new byte[40];
    public byte[] versionBytes = new byte[2];
}
