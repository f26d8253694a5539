/* Stand-in for the app's native libraries libmegjb.so and libsinomogo.so, which can't be had here.
   No Java method calls into them, so they hold no functions: loading them is all they do. */
