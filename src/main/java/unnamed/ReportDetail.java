package unnamed;

public final class ReportDetail {
}
