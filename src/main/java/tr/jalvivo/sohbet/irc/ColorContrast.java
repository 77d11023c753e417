/*
 * Picks a text colour that reaches a 4.5:1 contrast ratio on a given background. adjust measures
 * contrast from WCAG relative luminance, and if the colour falls short it converts it to HSL and
 * walks the lightness toward black or white in twentieths, converting each step back to RGB.
 */
package tr.jalvivo.sohbet.irc;

/** Keeps a colour's hue and moves its lightness until it reads on the background (contrast 4.5:1). */
final class ColorContrast {
 static final double ENOUGH = 4.5;

 static int adjust(int foreground, int background) {
  if (contrast(foreground, background) >= ENOUGH) return foreground;
  float[] hsl = hsl(foreground);
  // Backgrounds with luminance above 0.18 get darker text, the others lighter; best is the
  // fallback (pure black or white) if none of the twenty steps passes.
  boolean darker = luminance(background) > 0.18;
  int best = darker ? 0xff000000 : 0xffffffff;
  for (int step = 1; step <= 20; step++) {
   // From l = 0.4, step 5 gives 0.3 when darkening and 0.55 when lightening; hue and saturation
   // never change.
   float l = darker ? hsl[2] * (1 - step / 20f) : hsl[2] + (1 - hsl[2]) * step / 20f;
   int candidate = rgb(hsl[0], hsl[1], l);
   if (contrast(candidate, background) >= ENOUGH) { best = candidate; break; }
  }
  // Only RGB comes from the result; the foreground's own alpha is kept.
  return (foreground & 0xff000000) | (best & 0xffffff);
 }
 static double contrast(int a, int b) {
  double x = luminance(a), y = luminance(b);
  // Runs from 1 for equal colours to 21 for white on black (1.05 / 0.05).
  return (Math.max(x, y) + 0.05) / (Math.min(x, y) + 0.05);
 }
 static double luminance(int color) {
  double l = 0; double[] weight = {0.2126, 0.7152, 0.0722};
  for (int i = 0; i < 3; i++) {
   double c = (color >> (16 - 8 * i) & 0xff) / 255.0;
   l += weight[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
  }
  return l;
 }
 static float[] hsl(int color) {
  float r = (color >> 16 & 0xff) / 255f, g = (color >> 8 & 0xff) / 255f, b = (color & 0xff) / 255f;
  float max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b)), l = (max + min) / 2, d = max - min;
  // A grey has no hue, so it becomes hue 0, saturation 0 and stays grey while its lightness moves.
  if (d == 0) return new float[]{0, 0, l};
  float s = d / (1 - Math.abs(2 * l - 1));
  float h = max == r ? ((g - b) / d + 6) % 6 : max == g ? (b - r) / d + 2 : (r - g) / d + 4;
  return new float[]{h * 60, s, l};
 }
 static int rgb(float h, float s, float l) {
  float c = (1 - Math.abs(2 * l - 1)) * s, x = c * (1 - Math.abs(h / 60 % 2 - 1)), m = l - c / 2;
  float[] v = h < 60 ? new float[]{c, x, 0} : h < 120 ? new float[]{x, c, 0} : h < 180 ? new float[]{0, c, x}
   : h < 240 ? new float[]{0, x, c} : h < 300 ? new float[]{x, 0, c} : new float[]{c, 0, x};
  int color = 0xff000000;
  // Each channel is clamped to 0..1 before scaling, and alpha is always opaque.
  for (int i = 0; i < 3; i++) color |= Math.round(Math.min(1, Math.max(0, v[i] + m)) * 255) << (16 - 8 * i);
  return color;
 }
}
