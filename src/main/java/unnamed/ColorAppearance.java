/*
 * Converts colors between packed ARGB integers and a CAM16 appearance model with CAM16-UCS
 * coordinates. fromInt runs the forward path: it linearizes the sRGB channels, multiplies them
 * into XYZ and then cone space, scales each channel by the viewing conditions' rgbD factors and
 * compresses it, then derives hue, lightness j, chroma and the UCS values q, a and b. fromJch
 * skips the color pipeline and builds only the UCS values from a given j, chroma and hue. toInt
 * runs the path backward with caller-supplied ViewingConditions, undoing each step in reverse
 * order before ColorConverter.xyzToInt packs the result. It inverts fromInt's steps when given the
 * conditions fromInt used, which are always ViewingConditions.DEFAULT.
 */
package unnamed;

import android.graphics.Color;

public final class ColorAppearance {
  public final float hue; // hue in degrees
  public final float chroma; // chroma
  public final float j; // lightness
  public final float q; // lightness in CAM16-UCS
  public final float a; // x coordinate in CAM16-UCS space
  public final float b; // y coordinate in CAM16-UCS space

  public ColorAppearance(float hue, float chroma, float j, float q, float a, float b) {
    this.hue = hue;
    this.chroma = chroma;
    this.j = j;
    this.q = q;
    this.a = a;
    this.b = b;
  }

  /**
   * Converts JCh to CAM16 in CAM16-UCS using {@link ViewingConditions#DEFAULT} scene conditions.
   *
   * @param j lightness
   * @param chroma chroma
   * @param hue hue in degrees
   * @return color whose components match the input arguments.
   */
  public static ColorAppearance fromJch(float j, float chroma, float hue) {
    ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

    double jRatio = j / 100.0;
    Math.sqrt(jRatio);

    // chroma (colorfulness)
    float Mp = viewingConditions.flRoot * chroma;
    Math.sqrt(chroma / (float) Math.sqrt(jRatio) * viewingConditions.c / (viewingConditions.aw + 4.0f));

    // colorfulness in CAM16-UCS
    float s = (float) Math.log(Mp * 0.0228 + 1.0) * 43.85965f;

    // CAM16-UCS
    double hueRadians = 3.1415927f * hue / 180.0f;
    // The hue is turned into radians as given, without wrapping into 0..360; cos and sin are
    // periodic, so a hue of 370 gives the same a and b as a hue of 10.
    float aPrime = s * (float) Math.cos(hueRadians); // a in CAM16-UCS
    float bPrime = s * (float) Math.sin(hueRadians); // b in CAM16-UCS

    // q (lightness in CAM16-UCS)
    float q = 1.7f * j / (0.007f * j + 1.0f);

    // q depends only on j: for j = 50 it is 85 / 1.35, about 62.96, and it rises toward 1.7 /
    // 0.007 as j grows.
    return new ColorAppearance(hue, chroma, j, q, aPrime, bPrime);
  }

  /**
   * Converts ARGB to CAM16 in CAM16-UCS using {@link ViewingConditions#DEFAULT} scene conditions.
   *
   * @param color color whose representation in CAM16-UCS is returned
   * @return appearance representing the same color
   */
  public static ColorAppearance fromInt(int color) {
    ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

    // linear sRGB to XYZ
    float red = (float) ByteUtils.linearize(Color.red(color));
    float green = (float) ByteUtils.linearize(Color.green(color));
    float blue = (float) ByteUtils.linearize(Color.blue(color));
    // Each row of SRGB_TO_XYZ is dotted with the three linearized channels to give x, y and z.
    float[][] matrix = ByteUtils.SRGB_TO_XYZ;
    float x = (float) (red * matrix[0][0] + green * matrix[0][1] + blue * matrix[0][2]);
    float y = (float) (red * matrix[1][0] + green * matrix[1][1] + blue * matrix[1][2]);
    float z = (float) (red * matrix[2][0] + green * matrix[2][1] + blue * matrix[2][2]);

     // XYZ to cone responses
     float[] color_cone = new float[]{x, y ,z};
     // The same row-by-row product is repeated with XYZ_TO_CAM16RGB, giving the per-channel cone
     // responses rT, gT and bT.
     matrix = ByteUtils.XYZ_TO_CAM16RGB;
    // matrix multiplication [x,y,z] * MATRIX.T
    float rT = color_cone[0] * matrix[0][0] + color_cone[1] * matrix[0][1] + color_cone[2] * matrix[0][2];
    float gT = color_cone[0] * matrix[1][0] + color_cone[1] * matrix[1][1] + color_cone[2] * matrix[1][2];
    float bT = color_cone[0] * matrix[2][0] + color_cone[1] * matrix[2][1] + color_cone[2] * matrix[2][2];

    // discount illuminant
    float rD = ((float)viewingConditions.rgbD[0] * rT);
    // Each channel is scaled by its own rgbD factor; toInt later divides by these same factors to
    // undo this step.
    float gD = viewingConditions.rgbD[1] * gT;
    float bD = viewingConditions.rgbD[2] * bT;

    // chromatic adaptation
    float rAF = (float) Math.pow(Math.abs(rD) * viewingConditions.fl / 100.0, 0.42);
    float gAF = (float) Math.pow(Math.abs(gD) * viewingConditions.fl / 100.0, 0.42);
    float bAF = (float) Math.pow(Math.abs(bD) * viewingConditions.fl / 100.0, 0.42);
    // Compression keeps the sign of each channel while its magnitude stays below 400, since rAF /
    // (rAF + 27.13) is under 1 for any non-negative rAF; a zero response stays zero.
    float rA = 400.0f * Math.signum(rD) * rAF / (rAF + 27.13f);
    float gA = 400.0f * Math.signum(gD) * gAF / (gAF + 27.13f);
    float bA = 400.0f * Math.signum(bD) * bAF / (bAF + 27.13f);

   // redness-greenness
    float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0f;

    // yellowness-blueness
    float b = (float) (rA + gA - bA * 2.0) / 9.0f;

    // auxiliary components
    float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
    float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
    
    // hue
    float atan2 = (float) Math.atan2(b, a);
    float atanDegrees = atan2 * 180.0f / 3.1415927f;
    // atan2 yields -180..180 degrees, so a result of -90 becomes 270 and the stored hue falls in
    // 0..360.
    float hue = (atanDegrees < 0.0f) ? (atanDegrees + 360.0f) :
                (atanDegrees >= 360.0f) ? (atanDegrees - 360.0f) :
                atanDegrees;
    float hueRadians = 3.1415927f * hue / 180.0f;
    
    // achromatic response to color
    float product = (float) Math.pow(p2 * viewingConditions.nbb / viewingConditions.aw, viewingConditions.c * viewingConditions.z);

    // CAM16 lightness
    float j = 100.0f * product;
    Math.sqrt(j / 100.0f);
    // Hues below 20.14 are shifted up by 360 before the cosine, so a hue of 10 is evaluated as 370
    // degrees.
    double huePrime = (hue < 20.14 ? 360.0f + hue : hue) * 3.141592653589793 / 180.0;
    double cos = Math.cos(huePrime + 2.0);
    float hueF = (float)(3.8 + cos) * (float)0.25;
    float hueF2 = 3846.1538f * hueF;
    float t = hueF2 * viewingConditions.nc * viewingConditions.ncb * (float) Math.sqrt(a * a + b * b) /
      (u + 0.305f);
    // toInt reverses this 0.9 power and the 1.64 - 0.29^n factor below by dividing by the same
    // factor and raising to 1/0.9.
    t = (float)Math.pow(t, 0.9);
    t = (float) t * (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73);
    //chroma
    float c = t * (float) Math.sqrt((j / 100.0));
    float Mp = viewingConditions.flRoot * c;
    Math.sqrt(t * viewingConditions.c / (viewingConditions.aw + 4.0f));
    // colorfulness in CAM16-UCS
    float s = (float) Math.log(1.0f + 0.0228f * Mp) * 43.85965f;
    // CAM16-UCS
    float aPrime = s * (float) Math.cos(hueRadians); // a in CAM16-UCS
    float bPrime = s * (float) Math.sin(hueRadians); // b in CAM16-UCS

    // lightness in CAM16-UCS
    float q = 1.7f * j / (0.007f * j + 1.0f);

    // The stored chroma is c = t * sqrt(j / 100); for j = 25 it is half of t.
    return new ColorAppearance(hue, c, j, q, aPrime, bPrime);
  }


  /**
   * Converts a color in aspects of CAM16 in CAM16-UCS to ARGB encoding.
   *
   * @param viewingConditions parameters defining observation.
   * @return color's representation in ARGB
   */
  public int toInt(ViewingConditions viewingConditions) {
    float alpha;
    // A chroma or lightness of zero gives an alpha of 0, which also avoids dividing by sqrt(0)
    // when j is 0.
    if (chroma != 0.0 && j != 0.0) {
      alpha = chroma / (float) Math.sqrt(j/100.0);
    } else {
      alpha = 0.0f;
    }
    // Undoes the forward steps in reverse: it divides out the n-dependent factor, then raises to
    // 1/0.9 to undo the 0.9 power.
    float t = (float)Math.pow(
        alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73),
        1.1111111111111112);
    double hueRadians = hue * 3.1415927f / 180.0f;

    float p1 = 0.25f * (float) (Math.cos(2.0 + hueRadians) + 3.8);

    // fromInt sets j = 100 * (p2 * nbb / aw)^(c * z), so raising j / 100 to 1 / (c * z) and
    // scaling by aw / nbb recovers the achromatic value p2 as p5.
    float p3 = (float) Math.pow(j / 100.0, 1.0 / viewingConditions.c / viewingConditions.z);
    float p4 = p1 * 3846.1538f * viewingConditions.nc * viewingConditions.ncb;
    float h = viewingConditions.aw * p3;

    float p5 = h / viewingConditions.nbb;
    float p6 = (float) Math.sin(hueRadians);
    float p7 = (float) Math.cos(hueRadians);
    float hSin = t * 108.0f * p6;
    float hCos = t*11.0f*p7;
    // gamma rebuilds the opponent magnitude from t, the hue's sine and cosine, and p5; aCam and
    // bCam are its components along the hue direction.
    float gamma = (0.305f + p5) * 23.0f * t / (hSin + (hCos + p4 * 23.0f));
    float aCam = gamma * p7;
    float bCam = gamma * p6;
    // x, y and z here are compressed channel responses solved back from p5, aCam and bCam, not XYZ
    // coordinates.
    float xC = 460.0f * p5;
    float r0 =  451.0f * aCam; 
    float r1 = (xC + r0 + 288.0f * bCam);
    float x = r1 / 1403.0f;

    float y = (xC - 891.0f * aCam - 261.0f * bCam) / 1403.0f;
    float z = (xC - 220.0f * aCam - 6300.0f * bCam) / 1403.0f;

    // Reverses the compression: a magnitude at or above 400 makes the quotient negative or
    // undefined and max clamps it to 0, and the exponent 2.380952 equals 1/0.42, undoing the
    // forward power.
    float x_core = (float) Math.max(0.0, Math.abs(x) * 27.13 / (400.0 - Math.abs(x)));
    float x_value = Math.signum(x);
    float x_component = 100.0f / viewingConditions.fl * x_value;
    float x_filler = (float) Math.pow(
            x_core,
            2.380952380952381
    );
    float x_result = x_component * x_filler;
    float y_core = (float) Math.max(0.0, Math.abs(y) * 27.13 / (400.0 - Math.abs(y)));
    float y_value = Math.signum(y);
    float y_component = 100.0f / viewingConditions.fl * y_value;
    float y_filler = (float) Math.pow(
            y_core,
            2.380952380952381
    );
    float y_result = y_component * y_filler;
    float z_core = (float) Math.max(0.0, Math.abs(z) * 27.13 / (400.0 - Math.abs(z)));
    float z_value = Math.signum(z);
    float z_component = 100.0f / viewingConditions.fl * z_value;
    float z_filler = (float) Math.pow(
            z_core,
            2.380952380952381
    );
    float z_result = z_component * z_filler;

    // Dividing by rgbD undoes the per-channel discount applied in fromInt.
    float rC = x_result / viewingConditions.rgbD[0];
    float gC = y_result / viewingConditions.rgbD[1];
    float bC = z_result / viewingConditions.rgbD[2];

    float[][] matrix = ByteUtils.CAM16RGB_TO_XYZ;
    // matrix multiplication
    float rF = rC * matrix[0][0] + gC * matrix[0][1] + bC * matrix[0][2];
    float gF = rC * matrix[1][0] + gC * matrix[1][1] + bC * matrix[1][2];
    float bF = rC * matrix[2][0] + gC * matrix[2][1] + bC * matrix[2][2];
    // CAM16RGB_TO_XYZ maps back out of cone space, so rF, gF and bF hold XYZ values despite their
    // names.
    return ColorConverter.xyzToInt(rF, gF, bF);
  }



}
