smoke
duration: 1000
image: smoke.png
