package unnamed;

/** The game servers the client knows, each with its own packet cipher and variants. */
public enum ServerType {
    AevaRO, AmatsuRO, AtlasRO, AustinRO, BarnabyRO, ChenRO, Class2RO, Classic2RoInTh, ClassicRONet, CreativeKingsRO, CrownRO, Daro, Eden3, EosRagnarokOnline, FreePlayRoCom, FreeRoWeb, GarciaRO, Gugusjungs57572, IfritRagnarokCom, InfamyRO, LeonardRO, LidiaRO, MOTR, MobiRO, MyRO, OldchaosROCom, PhoenixRO, PlayLokiServerCom, PlayragnarokPh, PlayvalhallaPh, ROProviderValkyrie, Ragnaclan, RagnarevivalCom, RebirthRO_Ancyker, RoHeimdallCom, SarahServer, ShinServer, SuccessRoNet, ThaiRoInTh, Thai_id9169, TheClassicROCom, TyrServer, WeDevGames, iRO_Renewal
}
