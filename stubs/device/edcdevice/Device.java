// Stand-in for the phone (screen, touch, keys, screen stack, camera and gallery apps, web engine): runs the app from its
// launcher activity under Robolectric, against the stub server, and shows all its windows in a Swing window.
package edcdevice;

import static android.view.KeyEvent.*;
import static java.awt.event.KeyEvent.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.util.DisplayMetrics;
import android.view.*;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;
import java.awt.event.*;
import java.awt.image.*;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.lang.management.ManagementFactory;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.IntStream;
import javax.swing.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/**
 * A stand-in phone: starts the stub server, runs the app's launcher activity under Robolectric and shows all its
 * windows in a Swing window. Mouse = finger, keyboard = hardware keyboard, Escape or Ctrl/Alt+Backspace = BACK, F2 =
 * the network switch (Wi-Fi, mobile data, none, and round again). The clock starts at this machine's time. The
 * camera and the gallery answer with stubs/device/picture.png, as a phone's apps would. Not in the default run; needs a
 * display: {@code mvn -q test -Dtest=Device -Dsurefire.failIfNoSpecifiedTests=false [-Ddevice.activity=<class>]}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Device {
  /**
   * Paired by index with ANDROID_KEYS: Escape gives BACK, Backspace DEL, Delete FORWARD_DEL, then
   * Enter, Tab and the arrows; any other key arrives only through keyTyped.
   */
  private static final int[] AWT_KEYS = {VK_ESCAPE, VK_BACK_SPACE, VK_DELETE, VK_ENTER, VK_TAB, VK_LEFT, VK_RIGHT, VK_UP, VK_DOWN};
  private static final int[] ANDROID_KEYS = {KEYCODE_BACK, KEYCODE_DEL, KEYCODE_FORWARD_DEL, KEYCODE_ENTER, KEYCODE_TAB,
      KEYCODE_DPAD_LEFT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_UP, KEYCODE_DPAD_DOWN};
  private final Queue<Runnable> input = new ConcurrentLinkedQueue<>(); // filled by Swing, run on the main thread
  private final Deque<Task> stack = new ArrayDeque<>(); // the back stack, first = top
  private UiAutomation ui; // its takeScreenshot() needs Java 21 (List.getFirst) and does not dim behind dialogs
  private final Map<String, String> pages = new HashMap<>(); // web pages by URL, as text
  private long downTime, toastUntil;
  private int toastCount, network; // network: how often F2 was pressed

  /** An activity on the back stack, with the intent and request code it was started with. */
  private static final class Task {
    final ActivityController<? extends Activity> controller; final Intent intent; final int requestCode;
    Task(ActivityController<? extends Activity> c, Intent i, int r) { controller = c; intent = i; requestCode = r; }
    Activity activity() { return controller.get(); }
  }

  @Test
  public void run() throws Exception {
    System.out.println("DEVICE stub server at " + edcstub.StubServer.start());
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // a phone's clock shows today, not 1970
    System.setProperty("java.awt.headless", "false"); // RobolectricTestRunner set it to true
    System.setProperty("robolectric.windowManager.useRequestedSize", "true"); // else dialogs sit at the top
    ShadowChoreographer.setPaused(true); // else each animation frame pushes the clock 15 ms ahead of the wall clock
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(1)); // a frame (layout, draw) whenever the clock moves
    ShadowView.setUseRealViewAnimations(true); // view animations run as they are drawn, and end as drawing ends them
    ui = ShadowInstrumentation.getInstrumentation().getUiAutomation();
    Application app = RuntimeEnvironment.getApplication();
    String main = System.getProperty("device.activity"); // else the manifest's MAIN/LAUNCHER activity
    if (main == null) main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
    launch(new Intent(Intent.ACTION_MAIN).setClassName(app, main), -1);
    JFrame frame = new JFrame();
    JLabel view = new JLabel();
    SwingUtilities.invokeAndWait(() -> { // listeners run on the Swing thread: they only queue work for the main thread
      MouseAdapter finger = new MouseAdapter() {
        @Override public void mousePressed(MouseEvent e) { touch(MotionEvent.ACTION_DOWN, e); }
        @Override public void mouseDragged(MouseEvent e) { touch(MotionEvent.ACTION_MOVE, e); }
        @Override public void mouseReleased(MouseEvent e) { touch(MotionEvent.ACTION_UP, e); }
      };
      view.addMouseListener(finger);
      view.addMouseMotionListener(finger);
      view.addKeyListener(new KeyAdapter() { // ShadowUiAutomation gives keys to the top focusable window
        @Override public void keyPressed(java.awt.event.KeyEvent e) {
          int i = 0;
          while (i < AWT_KEYS.length && AWT_KEYS[i] != e.getKeyCode()) i++;
          int code = e.getKeyCode() == VK_BACK_SPACE && (e.isControlDown() || e.isAltDown()) ? KEYCODE_BACK
              : i < AWT_KEYS.length ? ANDROID_KEYS[i] : KEYCODE_UNKNOWN;
          if (e.getKeyCode() == VK_F2) input.add(() -> switchNetwork());
          if (code != KEYCODE_UNKNOWN) input.add(() -> {
            long t = SystemClock.uptimeMillis();
            inject(new KeyEvent(t, t, ACTION_DOWN, code, 0), new KeyEvent(t, t, ACTION_UP, code, 0));
          });
        }
        @Override public void keyTyped(java.awt.event.KeyEvent e) { // printable characters, as a virtual keyboard types them
          char[] c = {e.getKeyChar()};
          if (c[0] >= ' ' && c[0] != 127) input.add(() -> { // a character without a key (é, €): as ACTION_MULTIPLE
            KeyEvent[] keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(c);
            boolean hasKey = keys != null && keys.length > 0 && keys[0].getKeyCode() != KEYCODE_UNKNOWN;
            inject(hasKey ? keys : new KeyEvent[] {new KeyEvent(SystemClock.uptimeMillis(), new String(c), 0, 0)});
          });
        }
      });
      view.setFocusable(true);
      view.setFocusTraversalKeysEnabled(false); // let Tab through
      frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      frame.add(view);
    });
    long start = System.nanoTime(), lastIdle = start, lastFrame = 0, busyUntil = 0, frames = 0, renderNanos = 0;
    while ((frames == 0 || frame.isDisplayable()) && !stack.isEmpty()) { // until the window or the app closes
      long now = System.nanoTime();
      if (!input.isEmpty()) busyUntil = now + 300_000_000L; // after input, render on every pass for a while
      for (Runnable r; (r = input.poll()) != null; ) r.run();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - lastIdle)); // the fake clock follows the wall
      lastIdle = now;
      if (manageStack()) busyUntil = now + 300_000_000L;
      // Unlike a phone, which draws frames on demand, the screen is redrawn on every pass (about
      // every 5 ms) for 300 ms after input or a stack change, and otherwise every 100 ms.
      if (!stack.isEmpty() && (now < busyUntil || now - lastFrame >= 100_000_000L)) {
        long renderStart = System.nanoTime();
        ImageIcon image = new ImageIcon(render());
        renderNanos += System.nanoTime() - renderStart;
        String title = stack.peek().activity().getClass().getSimpleName() + " - Robolectric device";
        SwingUtilities.invokeLater(() -> { view.setIcon(image); frame.setTitle(title); });
        if (frames++ == 0) {
          SwingUtilities.invokeAndWait(() -> { frame.pack(); frame.setVisible(true); view.requestFocusInWindow(); });
          System.out.printf("DEVICE first frame %d ms after the loop started, %d ms after the JVM started%n",
              (System.nanoTime() - start) / 1_000_000, System.currentTimeMillis() - ManagementFactory.getRuntimeMXBean().getStartTime());
        }
        lastFrame = now;
      }
      Thread.sleep(5);
    }
    System.out.printf("DEVICE %d frames, %.1f ms per render%n", frames, renderNanos / 1e6 / frames);
    for (boolean top = true; !stack.isEmpty(); top = false) { // window closed: end the activities left, top first
      ActivityController<? extends Activity> c = stack.pop().controller;
      (top ? c.pause().stop() : c).destroy();
    }
    SwingUtilities.invokeAndWait(frame::dispose);
  }

  /** Starts the activities the app asked for; ends those that called finish(), passing their result down. */
  private boolean manageStack() throws Exception {
    Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>(); // the shadow hands out the newest first
    for (ShadowActivity.IntentForResult s; (s = shadowOf(stack.peek().activity()).getNextStartedActivityForResult()) != null; ) {
      started.push(s);
    }
    // Every started activity gets a new entry on top; launch modes and flags such as
    // FLAG_ACTIVITY_CLEAR_TOP are ignored, unlike under Android's activity manager.
    for (ShadowActivity.IntentForResult s : started) launch(s.intent, s.requestCode);
    boolean changed = !started.isEmpty();
    for (Task t : new ArrayList<>(stack)) {
      if (!t.activity().isFinishing()) continue; // ShadowActivity.finish() (and so BACK) only sets this flag
      changed = true;
      boolean wasTop = t == stack.peek();
      stack.remove(t);
      if (!wasTop) { t.controller.destroy(); continue; } // it was already stopped
      t.controller.pause();
      Task below = stack.peek();
      if (below != null) {
        below.controller.restart();
        ShadowActivity done = shadowOf(t.activity());
        if (t.requestCode >= 0) shadowOf(below.activity()).receiveResult(t.intent, done.getResultCode(), done.getResultIntent());
        below.controller.resume().visible().topActivityResumed(true);
        focus(below.controller);
      }
      t.controller.stop().destroy();
    }
    return changed;
  }

  private void launch(Intent intent, int requestCode) throws Exception {
    android.content.pm.ActivityInfo info = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
    // Where Android's startActivity throws ActivityNotFoundException for an intent that no
    // activity handles, here the intent goes to answerOutside instead.
    if (info == null) { answerOutside(intent, requestCode); return; }
    Task below = stack.peek();
    if (below != null) below.controller.pause();
    ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
        new Intent(intent).setClassName(info.packageName, info.name)); // a copy: receiveResult() looks the original up
    if (below != null && requestCode >= 0) shadowOf(c.get()).setCallingActivity(below.activity().getComponentName());
    stack.push(new Task(c.setup(), intent, requestCode));
    focus(c);
    if (below == null) return;
    below.controller.saveInstanceState(new Bundle()).stop();
    below.activity().getWindow().getDecorView().setVisibility(View.INVISIBLE); // as ActivityThread does; visible() undoes it
  }

  /** Gives the window focus once it is laid out, as the window manager does. */
  private void focus(ActivityController<? extends Activity> c) {
    // Focus comes after a fixed 100 ms on the main looper's clock, not when the window's layout is
    // done.
    new Handler(Looper.getMainLooper()).postDelayed(() -> { if (!c.get().isFinishing()) c.windowFocusChanged(true); }, 100);
  }

  /** The camera and gallery apps: both hand back the device's one picture; other intents are only logged. */
  private void answerOutside(Intent intent, int requestCode) throws Exception {
    File picture = new File("stubs/device/picture.png");
    Intent data = new Intent();
    if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
      Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
      try (java.io.OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
        Files.copy(picture.toPath(), out);
      }
    } else if (Intent.ACTION_PICK.equals(intent.getAction())) {
      File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
      Files.copy(picture.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
      data.setData(Uri.fromFile(copy));
    } else {
      System.err.println("DEVICE: no activity for " + intent);
      return;
    }
    System.out.println("DEVICE answered " + intent.getAction());
    // The result reaches the top activity at once, without that activity being paused or stopped
    // as it would be on a phone while the other app ran.
    if (requestCode >= 0) shadowOf(stack.peek().activity()).receiveResult(intent, Activity.RESULT_OK, data);
  }

  /** The screen: the windows in z-order as the compositor would show them, dimmed behind dialogs, and the Toast. */
  private BufferedImage render() throws Exception {
    DisplayMetrics m = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    int w = m.widthPixels, h = m.heightPixels;
    Bitmap screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(screen);
    List<ViewRootImpl> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mRoots");
    List<LayoutParams> params = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mParams");
    for (int i : IntStream.range(0, roots.size()).boxed() // z-order: by window type, then in the order added
        .sorted(Comparator.comparingInt(i -> params.get(i).type)).mapToInt(i -> i).toArray()) {
      View v = roots.get(i).getView();
      LayoutParams p = params.get(i);
      if (v == null || !v.isAttachedToWindow() || v.getWidth() == 0 || v.getVisibility() != View.VISIBLE) continue;
      // Only the top activity's window is drawn, so an activity under a translucent one stays
      // hidden, unlike on a phone.
      if (p.type == LayoutParams.TYPE_BASE_APPLICATION && v != stack.peek().activity().getWindow().getDecorView()) continue;
      if ((p.flags & LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (p.dimAmount * 255), 0, 0, 0));
      // ViewRootImpl.draw() never runs here, so the time that view animations are drawn at is set as it would
      ReflectionHelpers.setField(ReflectionHelpers.getField(v, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
      invalidateAll(v); // and every view is drawn again, so that running animations move and end
      Bitmap window = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
      ReflectionHelpers.callStaticMethod(Class.forName("org.robolectric.shadows.HardwareRenderingScreenshot"),
          "takeScreenshot", from(View.class, v), from(Bitmap.class, window)); // as ShadowUiAutomation does
      int[] xy = new int[2];
      v.getLocationOnScreen(xy);
      canvas.drawBitmap(window, xy[0], xy[1], null);
      window.recycle();
      drawPages(v, canvas, m.density);
    }
    // Only the latest Toast is drawn, so a newer one replaces a shown one at once, where Android
    // shows queued toasts one after another.
    if (ShadowToast.shownToastCount() != toastCount) { // a Toast has no window under Robolectric: draw its text
      toastCount = ShadowToast.shownToastCount();
      toastUntil = System.nanoTime() + (ShadowToast.getLatestToast().getDuration() == Toast.LENGTH_LONG ? 3500 : 2000) * 1_000_000L;
    }
    String toast = ShadowToast.getTextOfLatestToast();
    if (toast != null && System.nanoTime() < toastUntil && !shadowOf(ShadowToast.getLatestToast()).isCancelled()) {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setTextSize(14 * m.density);
      float half = paint.measureText(toast) / 2, bottom = h - 64 * m.density, dp = m.density;
      paint.setColor(0xEE323232);
      canvas.drawRoundRect(new RectF(w / 2f - half - 16 * dp, bottom - 40 * dp, w / 2f + half + 16 * dp, bottom), 20 * dp, 20 * dp, paint);
      paint.setColor(Color.WHITE);
      canvas.drawText(toast, w / 2f - half, bottom - 15 * dp, paint);
    }
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    screen.getPixels(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0, w, 0, 0, w, h);
    screen.recycle();
    return image;
  }

  /** The web engine: a WebView shows the text of the page it loaded (Robolectric's WebView draws nothing). */
  private void drawPages(View view, Canvas canvas, float density) throws Exception {
    // Markup is reduced to lines of plain text drawn over the view: links can't be tapped, nothing
    // scrolls, no script runs, and each URL is fetched only once.
    if (view instanceof android.webkit.WebView && view.isShown()) {
      int width = ((View) view.getParent()).getWidth(); // Robolectric's WebView measures itself 0 wide
      String url = shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
      if (url == null || width <= 32 * density) return;
      if (!pages.containsKey(url)) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
          String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
          pages.put(url, html.replaceAll("(?s)<head>.*</head>", "").replaceAll("<[^>]+>", "\n").replaceAll("\n+", "\n").trim());
        }
      }
      android.text.TextPaint paint = new android.text.TextPaint(Paint.ANTI_ALIAS_FLAG);
      paint.setTextSize(16 * density);
      ViewGroup parent = (ViewGroup) view.getParent(); // nor is it laid out: it takes the place below its sibling
      int index = parent.indexOfChild(view);
      int[] xy = new int[2];
      parent.getLocationOnScreen(xy);
      xy[1] += index > 0 ? parent.getChildAt(index - 1).getBottom() : 0;
      String text = pages.get(url);
      canvas.save();
      canvas.translate(xy[0] + 16 * density, xy[1] + 16 * density);
      android.text.StaticLayout.Builder.obtain(text, 0, text.length(), paint, (int) (width - 32 * density)).build().draw(canvas);
      canvas.restore();
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) drawPages(((ViewGroup) view).getChildAt(i), canvas, density);
    }
  }

  /** The network switch: Wi-Fi, mobile data, none, and round again; the system tells the apps of each change. */
  private void switchNetwork() {
    Application app = RuntimeEnvironment.getApplication();
    // Presses one, two and three give Wi-Fi, mobile data and no network; the fourth press starts
    // again with Wi-Fi.
    int step = network++ % 3;
    NetworkInfo info = step == 2 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        step == 0 ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    System.out.println("DEVICE network: " + new String[] {"Wi-Fi", "mobile data", "none"}[step]);
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, info == null));
  }

  private static void invalidateAll(View view) {
    view.invalidate();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) invalidateAll(((ViewGroup) view).getChildAt(i));
    }
  }

  private void touch(int action, MouseEvent e) {
    input.add(() -> {
      long now = SystemClock.uptimeMillis();
      downTime = action == MotionEvent.ACTION_DOWN ? now : downTime;
      // There is one pointer only, so a mouse cannot make the multi-touch gestures that fingers
      // can.
      MotionEvent event = MotionEvent.obtain(downTime, now, action, e.getX(), e.getY(), 0);
      event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
      inject(event); // ShadowUiAutomation gives it to the top touchable window (or the touch-modal one)
    });
  }

  private void inject(InputEvent... events) {
    for (InputEvent event : events) ui.injectInputEvent(event, true);
  }
}
